package app.component;

final class Result {
    final int width;
    final int height;
    @androidx.annotation.k0
    final ClientKey listener;

    /**
     * Immutable holder: listener may be null, and width and height are not checked.
     */
    Result(int width, int height, @androidx.annotation.k0 ClientKey listener) {
        this.width = width;
        this.height = height;
        this.listener = listener;
    }
}
