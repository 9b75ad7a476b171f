/*
 * Immutable holder of two ints and an optional ClientKey, all set in the constructor.
 */
package app.component;

final class Result {
    final int width;
    final int height;
    @androidx.annotation.Nullable
    final ClientKey listener;

    Result(int width, int height, @androidx.annotation.Nullable ClientKey listener) {
        this.width = width;
        this.height = height;
        this.listener = listener;
    }
}
