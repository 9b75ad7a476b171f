/* Stand-in for XPopup's bubble popup (com.lxj.xpopup.core.BubbleAttachPopupView): a coloured rounded bubble. */
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;

public abstract class BubbleAttachPopupView extends BasePopupView {
    private final GradientDrawable bubble = new GradientDrawable();
    protected int bubbleOffset;
    protected int arrowWidth;

    public BubbleAttachPopupView(Context context) {
        super(context);
        setBackground(bubble);
    }

    public BubbleAttachPopupView setBubbleOffset(int offset) {
        bubbleOffset = offset;
        setTranslationX(offset);
        return this;
    }

    public BubbleAttachPopupView setBubbleBgColor(int color) {
        bubble.setColor(color);
        return this;
    }

    public BubbleAttachPopupView setArrowWidth(int width) {
        // No arrow is drawn in this stub, so the width is only kept; XPopup's bubble draws the
        // arrow with it.
        arrowWidth = width;
        return this;
    }

    public BubbleAttachPopupView setBubbleRadius(int radius) {
        bubble.setCornerRadius(radius);
        return this;
    }
}
