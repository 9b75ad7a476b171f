/*
 * Layout and draw callbacks that OutlineDrawer implements to clip a view.
 */
package com.ruffian.library.widget.outline;

import android.graphics.Canvas;

public interface ClipDelegate {

    void onLayout(boolean changed, int left, int top, int right, int bottom);

    void draw(Canvas canvas);
}
