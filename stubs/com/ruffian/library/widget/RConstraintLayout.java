/*
 * Stand-in for RWidgetHelper's RConstraintLayout (com.ruffian.library:RWidgetHelper, which no registry serves): a
 * plain ConstraintLayout; the helper's drawn corners, borders and state colours are left out.
 */
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;

public class RConstraintLayout extends androidx.constraintlayout.widget.ConstraintLayout {
    public RConstraintLayout(Context context) {
        this(context, null);
    }

    public RConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
