/*
 * Stand-in for ShadowLayout (com.github.lihangleo2:ShadowLayout, which no registry serves): a
 * FrameLayout that holds its child and takes clicks; the drawn shadow and corners are left out.
 */
package com.lihang;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ShadowLayout extends FrameLayout {
    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
