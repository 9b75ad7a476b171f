/*
 * Stand-in for RWidgetHelper's RTextView (com.ruffian.library:RWidgetHelper-AndroidX, which no
 * registry serves): a plain text view; the helper's shape and state drawables are left out.
 */
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class RTextView extends AppCompatTextView {
    public RTextView(Context context) {
        this(context, null);
    }

    public RTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
