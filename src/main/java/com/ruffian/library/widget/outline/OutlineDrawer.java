/*
 * Clips a ViewGroup's drawing to a shape from a ShapePath.PathProvider by painting over the pixels
 * outside it. attach stores the view and, when clipping applies, puts it on a software layer and
 * picks the paint's blend mode. onLayout and invalidateClip mark the paths dirty, and draw
 * rebuilds them from the canvas size before painting. Up to API 27 it paints the shape with DST_IN
 * so only the inside stays; later it paints the bounds minus the shape with DST_OUT. Both modes
 * act on pixels already drawn, so only content drawn before draw is clipped.
 */
package com.ruffian.library.widget.outline;

import androidx.core.view.ViewCompat;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;

public class OutlineDrawer implements ClipDelegate {

    private View target;
    /**
     * Together with the target being a ViewGroup, this gates every method through shouldClip.
     */
    private boolean clipEnabled;
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    protected PorterDuffXfermode clearXfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);
    protected PorterDuffXfermode maskXfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);

    /**
     * Copy of the provider's shape, painted directly up to API 27.
     */
    private final Path clipPath = new Path();
    /**
     * View bounds, with the shape cut out above API 27.
     */
    private final Path outlinePath = new Path();
    private ShapePath pathHolder = new ShapePath();
    /**
     * Starts true so the first draw builds the paths.
     */
    private boolean dirty = true;

    public OutlineDrawer() {
        fillPaint.setAntiAlias(true);
        fillPaint.setColor(Color.BLUE);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setStrokeWidth(1f);
    }

    /**
     * w and h come from the canvas, while the bounds rectangle uses the view's own size.
     */
    private void rebuildPath(int w, int h) {
        outlinePath.reset();
        outlinePath.addRect(0, 0, getTarget().getWidth() * 1.0f, getTarget().getHeight() * 1.0f, Path.Direction.CW);

        // With a zero-size canvas only the rectangle is rebuilt, clipPath keeps its old shape, and
        // draw still clears dirty.
        if (w <= 0 || h <= 0) {
            getTarget().postInvalidate();
            return;
        }
        pathHolder.updatePath(w, h);
        clipPath.reset();
        // Copy, not shared, so the holder's next reset does not change the drawn shape.
        clipPath.set(pathHolder.getPath());

        if (Build.VERSION.SDK_INT > 27) {
            // Example: a 100x100 view with a radius-50 circle leaves only the four corners to be
            // erased.
            outlinePath.op(clipPath, Path.Op.DIFFERENCE);
        }

        // With elevation, the view's current outline provider is set on it again; any exception is
        // only printed.
        if (Build.VERSION.SDK_INT >= 21 && ViewCompat.getElevation(getTarget()) > 0f) {
            try {
                ViewOutlineProvider provider = getTarget().getOutlineProvider();
                getTarget().setOutlineProvider(provider);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        getTarget().postInvalidate();
    }

    public  boolean shouldClip() {
        return getTarget() != null && getTarget() instanceof ViewGroup && clipEnabled;
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (!shouldClip()) {
            return;
        }

        // Only a layout change marks the paths dirty.
        if (changed) {
            invalidateClip();
        }
    }

    public View getTarget() {
        return this.target;
    }

    @Override
    public void draw(Canvas canvas) {
        if (!shouldClip()) {
            return;
        }

        // Rebuilds once per invalidation, not on every frame.
        if (dirty) {
            rebuildPath(canvas.getWidth(), canvas.getHeight());
            dirty = false;
        }

        // Picks the path that matches the blend mode chosen in attach.
        if (Build.VERSION.SDK_INT <= 27) {
            canvas.drawPath(clipPath, fillPaint);
        } else {
            canvas.drawPath(outlinePath, fillPaint);
        }

        if (Build.VERSION.SDK_INT <= 27) {
            getTarget().setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }
    }

    /**
     * Must run first with a non-null view: invalidateClip calls getTarget without a null check.
     */
    public void attach(View target, boolean clipEnabled,
                       ShapePath.PathProvider provider) {

        this.target = target;
        this.clipEnabled = clipEnabled;
        if (!shouldClip()) {
            return;
        }

        getTarget().setDrawingCacheEnabled(true);
        // A ViewGroup skips its own drawing by default; clearing that flag lets draw run.
        getTarget().setWillNotDraw(false);
        if (Build.VERSION.SDK_INT <= 27) {
            fillPaint.setXfermode(maskXfermode);
            // The layer gets the masking paint; above API 27 the paint's mode is applied in draw
            // instead.
            getTarget().setLayerType(View.LAYER_TYPE_SOFTWARE, fillPaint);
        } else {
            fillPaint.setXfermode(clearXfermode);
            getTarget().setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }


        pathHolder.setProvider(provider);
        invalidateClip();
    }

    public void invalidateClip() {
        dirty = true;
        getTarget().postInvalidate();
    }
}
