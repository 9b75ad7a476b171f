/*
 * Stand-in for RWidgetHelper's REditText (com.ruffian.library:RWidgetHelper-AndroidX, which no
 * registry serves): a plain edit text; the helper's shape and state drawables are left out.
 */
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class REditText extends AppCompatEditText {
    public REditText(Context context) {
        this(context, null);
    }

    public REditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
