/*
 * Stand-in for RWidgetHelper's RFrameLayout (com.ruffian.library:RWidgetHelper, which no registry serves):
 * a plain FrameLayout; the helper's drawn corners, borders and state colours are left out.
 */
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class RFrameLayout extends FrameLayout {
    public RFrameLayout(Context context) {
        this(context, null);
    }

    public RFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
