/*
 * Stand-in for RWidgetHelper's RLinearLayout (com.ruffian.library:RWidgetHelper, which no registry serves): a
 * plain LinearLayout; the helper's drawn corners, borders and state colours are left out.
 */
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;

public class RLinearLayout extends android.widget.LinearLayout {
    public RLinearLayout(Context context) {
        this(context, null);
    }

    public RLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
