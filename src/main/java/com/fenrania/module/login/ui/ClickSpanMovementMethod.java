/*
 * Handles touches on a TextView so that pressing a ClickableSpan tints that span's text and calls
 * its onClick on release. On ACTION_DOWN it maps the touch to a character offset and stores the
 * spans found there in clickableSpans. If there are any, it selects and tints the first one;
 * otherwise it tints the whole view. ACTION_UP reads the spans stored by the preceding DOWN,
 * clicks the first and clears the tint and selection, while other non-move actions only clear the
 * tint. Every event is then handed to Touch.onTouchEvent.
 */
package com.fenrania.module.login.ui;

import android.graphics.Color;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.BaseMovementMethod;
import android.text.method.Touch;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

public class ClickSpanMovementMethod extends BaseMovementMethod {

    /**
     * Character codes read by decode; the slices [0,9) and [9,16) each become a color string for
     * Color.parseColor.
     */
    private static short[] ENCODED = {957,942,942,984,984,984,984,984,984,2312,2376,2376,2376,2376,2376,2376};

    public final String TAG = ClickSpanMovementMethod.class.getSimpleName();
    /**
     * 默认的点击状态的TextView背景色
     */
    private static final int DEFAULT_VIEW_BG = Color.parseColor(decode(0,9,926));
    /**
     * 默认ClickableSpan的背景色
     */
    private static final int DEFAULT_SPAN_BG = Color.parseColor(decode(9,16,2347));
    /**
     * Spans under the last ACTION_DOWN point, kept as state because the following ACTION_UP acts
     * on them rather than on the release point.
     */
    private ClickableSpan[] clickableSpans;
    private int defaultBgColor;
    private int spanBgColor;
    /**
     * Starts true and becomes false only when a DOWN lands on a span; it is read only through
     * isPassToTv.
     */
    private boolean passToTv=true;
    /**
     * The BackgroundColorSpan added on the last DOWN over a span, kept so UP or a cancel can
     * remove that exact span.
     */
    private BackgroundColorSpan highlightSpan;

    /**
     * 设置一个标志，表示ClickSpanMovementMethod中的点击事件是否被消耗
     *
     * @param isPassToTv true:点击事件不被消耗,传给{@link TextView#onTouchEvent(MotionEvent)} ,false：点击事件被消耗
     */
    private void setPassToTv(boolean isPassToTv){
        this.passToTv=isPassToTv;
    }

    /**
     * @return true:点击事件不被消耗，false:点击事件被消耗。
     */
    public boolean isPassToTv(){
        return passToTv;
    }
    public ClickSpanMovementMethod() {
        this.defaultBgColor=DEFAULT_VIEW_BG;
        this.spanBgColor=DEFAULT_SPAN_BG;
    }

    /**
     * Only the span highlight color is custom; the view tint keeps the default.
     */
    public ClickSpanMovementMethod(int clickableSpanBgClor) {
        this.spanBgColor=clickableSpanBgClor;
        this.defaultBgColor=DEFAULT_VIEW_BG;
    }

    /**
     * Note the order: span color first, view color second.
     */
    public ClickSpanMovementMethod(int clickableSpanBgClor, int textViewBgColor){
        this.defaultBgColor=textViewBgColor;
        this.spanBgColor=clickableSpanBgClor;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {

        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            // Turn the view-relative touch point into layout coordinates by removing padding and
            // adding scroll, e.g. x=50 with left padding 10 and scrollX 0 gives 40.
            int x = (int) event.getX();
            int y = (int) event.getY();
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();
            x += widget.getScrollX();
            y += widget.getScrollY();
            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            // Nearest character offset to x on that line; getSpans with the same start and end
            // returns the spans covering it.
            int off = layout.getOffsetForHorizontal(line, x);
            /**
             * 获取被点击位置的ClickableSpan列表
             */
            clickableSpans = buffer.getSpans(off, off, ClickableSpan.class);
            if (clickableSpans.length>0) {
                setPassToTv(false);
                // When spans overlap, only the first returned one is selected, tinted and later
                // clicked.
                Selection.setSelection(buffer, buffer.getSpanStart(clickableSpans[0]), buffer.getSpanEnd(clickableSpans[0]));
                BackgroundColorSpan bgColorSpan = new BackgroundColorSpan(spanBgColor);
                // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the highlight.
                buffer.setSpan(bgColorSpan, buffer.getSpanStart(clickableSpans[0]), buffer.getSpanEnd(clickableSpans[0]), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                highlightSpan = bgColorSpan;
            } else {
                setPassToTv(true);
                // No span under the finger: the whole view is tinted until UP or a cancel resets
                // it to transparent.
                widget.setBackgroundColor(defaultBgColor);
            }
        } else if (action == MotionEvent.ACTION_UP) {
            // Uses the DOWN result, so sliding off the span before lifting still fires the click.
            if (clickableSpans.length>0) {
                clickableSpans[0].onClick(widget);
                if (highlightSpan!=null){
                    buffer.removeSpan(highlightSpan);
                }
            }
            Selection.removeSelection(buffer);
            widget.setBackgroundResource(android.R.color.transparent);
        } else if (action != MotionEvent.ACTION_MOVE) {
            if (highlightSpan!=null){
                buffer.removeSpan(highlightSpan);
            }
            widget.setBackgroundResource(android.R.color.transparent);
        }
        // Touch still handles scrolling, whatever the branch above did.
        return Touch.onTouchEvent(widget, buffer, event);
    }

    /**
     * Builds end-start chars by XORing each ENCODED entry in [start, end) with key; end must not
     * exceed the array length.
     */
    private static String decode(int start, int end, int key) {
        char[] d = new char[end - start];
        for (int i = 0; i < end - start; i++)
            d[i] = (char)(ENCODED[start + i] ^ key);
        return new String(d);
    }
}
