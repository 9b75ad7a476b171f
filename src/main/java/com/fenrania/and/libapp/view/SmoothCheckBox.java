package com.fenrania.and.libapp.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

/**
 * 勾选框：点击切换勾选状态。
 */
public class SmoothCheckBox extends AppCompatCheckBox {

    public SmoothCheckBox(Context context) {
        this(context, null);
    }

    public SmoothCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Sets the state; the animate flag chose between an animated and an immediate change, and a
     * plain check box changes at once either way.
     */
    public void setChecked(boolean checked, boolean animate) {
        setChecked(checked);
    }
}
