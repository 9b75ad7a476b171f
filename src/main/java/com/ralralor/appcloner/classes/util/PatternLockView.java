/*
 * Draws a dotCount-by-dotCount grid of white dots and records the dots one touch stroke passes
 * through, joining them with lines. A down event clears the pattern; down and move events each add
 * a newly hit dot; up reports the finished list. Listeners get copies, so a later stroke does not
 * change a list they hold. Dot positions come from the current size and padding each time they are
 * needed, so nothing is cached between layouts. patternToString turns a pattern into digits using
 * the view's current dot count.
 */
package com.ralralor.appcloner.classes.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A square-able grid of dotCount x dotCount dots that the user joins with one stroke; listeners
 * hear when a stroke starts, grows, ends and is cleared.
 */
public class PatternLockView extends View {

    public static class Dot {
        private final int mRow;
        private final int mColumn;

        Dot(int row, int column) {
            mRow = row;
            mColumn = column;
        }

        public int getRow() {
            return mRow;
        }

        public int getColumn() {
            return mColumn;
        }
    }

    public interface PatternLockViewListener {
        void onStarted();

        void onProgress(List<Dot> progressPattern);

        void onComplete(List<Dot> pattern);

        void onCleared();
    }

    /**
     * Listeners are called in the order they were added; nothing here removes them.
     */
    private final List<PatternLockViewListener> mListeners = new ArrayList<>();
    /**
     * Dots in stroke order with no dot twice; addDot keeps that rule.
     */
    private final List<Dot> mPattern = new ArrayList<>();
    private final Paint mDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean mAspectRatioEnabled;
    /**
     * Side length of the grid; the default 3 gives nine dots, numbered 0 to 8 by patternToString.
     */
    private int mDotCount = 3;

    public PatternLockView(Context context) {
        super(context);
        mDotPaint.setColor(Color.WHITE);
        mPathPaint.setColor(Color.WHITE);
        // A 3 dp line width, converted to pixels.
        mPathPaint.setStrokeWidth(context.getResources().getDisplayMetrics().density * 3);
    }

    public void setAspectRatioEnabled(boolean aspectRatioEnabled) {
        mAspectRatioEnabled = aspectRatioEnabled;
        requestLayout();
    }

    /**
     * Changing the count clears the pattern, since old dots may lie outside the new grid, and
     * listeners hear onCleared.
     */
    public void setDotCount(int dotCount) {
        mDotCount = dotCount;
        clearPattern();
        requestLayout();
    }

    public void addPatternLockListener(PatternLockViewListener listener) {
        mListeners.add(listener);
    }

    public void clearPattern() {
        mPattern.clear();
        invalidate();
        for (PatternLockViewListener listener : mListeners) {
            listener.onCleared();
        }
    }

    /** The pattern as the ids of its dots in stroke order, a dot's id being row * dotCount + column. */
    public static String patternToString(PatternLockView patternLockView, List<Dot> pattern) {
        StringBuilder result = new StringBuilder();
        for (Dot dot : pattern) {
            // On the default 3x3 grid, a stroke along the top row and down the right column, (0,0)
            // (0,1) (0,2) (1,2) (2,2), gives "01258".
            result.append(dot.getRow() * patternLockView.mDotCount + dot.getColumn());
        }
        return result.toString();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mAspectRatioEnabled) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // The height follows the width when the parent leaves it open or allows at least the
            // width; otherwise the given height is used, and the smaller side becomes both. Width
            // 900 with AT_MOST 1200 measures 900x900; width 900 with EXACTLY 600 measures 600x600.
            int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
                    || MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST && MeasureSpec.getSize(heightMeasureSpec) >= width
                    ? width : MeasureSpec.getSize(heightMeasureSpec);
            int size = Math.min(width, height);
            setMeasuredDimension(size, size);
        }
    }

    private float cellWidth() {
        // Cell size after padding: a 900 px width, no padding and three dots give 300 px cells,
        // putting column 1's centre at 450.
        return (float) (getWidth() - getPaddingLeft() - getPaddingRight()) / mDotCount;
    }

    private float cellHeight() {
        return (float) (getHeight() - getPaddingTop() - getPaddingBottom()) / mDotCount;
    }

    private float centerX(int column) {
        return getPaddingLeft() + (column + 0.5f) * cellWidth();
    }

    private float centerY(int row) {
        return getPaddingTop() + (row + 0.5f) * cellHeight();
    }

    /** The dot whose hit circle (a third of a cell across each way) holds the point, or null. */
    private Dot dotAt(float x, float y) {
        // Returns before the cell size is computed by dividing by a zero count.
        if (mDotCount <= 0) {
            return null;
        }
        // The hit radius is a third of the smaller cell side, 100 px for 300 px cells. A touch at
        // (450, 540) is 90 px from dot (1,1)'s centre at (450, 450), so it hits.
        float radius = Math.min(cellWidth(), cellHeight()) / 3;
        for (int row = 0; row < mDotCount; row++) {
            for (int column = 0; column < mDotCount; column++) {
                float dx = x - centerX(column);
                float dy = y - centerY(row);
                if (dx * dx + dy * dy <= radius * radius) {
                    return new Dot(row, column);
                }
            }
        }
        return null;
    }

    /**
     * Returns true only when a dot was really added, which is what makes onTouchEvent send
     * onProgress; a miss or a dot already used changes nothing.
     */
    private boolean addDot(Dot dot) {
        if (dot == null) {
            return false;
        }
        for (Dot d : mPattern) {
            if (d.mRow == dot.mRow && d.mColumn == dot.mColumn) {
                return false;
            }
        }
        mPattern.add(dot);
        invalidate();
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new stroke starts empty; clearing here skips onCleared, so listeners hear
                // onStarted instead.
                mPattern.clear();
                for (PatternLockViewListener listener : mListeners) {
                    listener.onStarted();
                }
                // falls through: the first touch may already be on a dot
            case MotionEvent.ACTION_MOVE:
                if (addDot(dotAt(event.getX(), event.getY()))) {
                    // Every listener gets the same snapshot, not the live list.
                    List<Dot> progress = new ArrayList<>(mPattern);
                    for (PatternLockViewListener listener : mListeners) {
                        listener.onProgress(progress);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
                // A stroke that touched no dot reports nothing on release.
                if (!mPattern.isEmpty()) {
                    List<Dot> pattern = new ArrayList<>(mPattern);
                    for (PatternLockViewListener listener : mListeners) {
                        listener.onComplete(pattern);
                    }
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Lines are drawn first so the dots paint over the ends of each segment.
        for (int i = 1; i < mPattern.size(); i++) {
            Dot from = mPattern.get(i - 1);
            Dot to = mPattern.get(i);
            canvas.drawLine(centerX(from.mColumn), centerY(from.mRow), centerX(to.mColumn), centerY(to.mRow), mPathPaint);
        }
        // Dots are drawn at a tenth of the smaller cell side, 30 px for 300 px cells, well inside
        // the 100 px hit radius.
        float radius = Math.min(cellWidth(), cellHeight()) / 10;
        for (int row = 0; row < mDotCount; row++) {
            for (int column = 0; column < mDotCount; column++) {
                canvas.drawCircle(centerX(column), centerY(row), radius, mDotPaint);
            }
        }
    }
}
