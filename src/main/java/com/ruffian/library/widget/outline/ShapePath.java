/*
 * Holds one reusable Path that updatePath refills for a given size from an optional PathProvider;
 * OutlineDrawer reads it through getPath.
 */
package com.ruffian.library.widget.outline;

import android.graphics.Path;

public class ShapePath {

    /**
     * Path where the actual clipping happens
     */
    protected final Path path;
    private PathProvider provider = null;

    public ShapePath() {
        this.path = new Path();
    }

    public Path getPath() {
        return path;
    }

    public void setProvider(PathProvider provider) {
        this.provider = provider;
    }

    public void updatePath(int w, int h) {
        // Reset comes first, so with no provider or a null result the path is left empty.
        path.reset();
        Path provide = null;
        if (provider != null) {
            provide = provider.createPath(w, h);
        }
        if (provide != null) {
            path.set(provide);
        }
    }

    public interface PathProvider {
        /**
         * Called with the size passed to updatePath; a null return leaves the path empty.
         */
        Path createPath(int w, int h);
    }
}
