/*
 * Stand-in for SmoothCheckBox (cn.refactor:SmoothCheckBox, kept under the app's package and not
 * served): a checkable mark without the drawn animation.
 */
package com.fenrania.and.libapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.TextView;

public class SmoothCheckBox extends TextView implements Checkable {
    private boolean checked;

    public SmoothCheckBox(Context context) {
        this(context, null);
    }

    public SmoothCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        setChecked(false);
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        setText(checked ? "\u2713" : "");
    }

    public void setChecked(boolean checked, boolean animate) {
        setChecked(checked);
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }
}
