/*
 * Stand-in for RWidgetHelper's RTextView (com.ruffian.library:RWidgetHelper, which no registry serves): a
 * plain AppCompatTextView; the helper's drawn corners, borders and state colours are left out.
 */
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;

public class RTextView extends androidx.appcompat.widget.AppCompatTextView {
    public RTextView(Context context) {
        this(context, null);
    }

    public RTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
