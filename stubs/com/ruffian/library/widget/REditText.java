/*
 * Stand-in for RWidgetHelper's REditText (com.ruffian.library:RWidgetHelper, which no registry serves): a
 * plain AppCompatEditText; the helper's drawn corners, borders and state colours are left out.
 */
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;

public class REditText extends androidx.appcompat.widget.AppCompatEditText {
    public REditText(Context context) {
        this(context, null);
    }

    public REditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
