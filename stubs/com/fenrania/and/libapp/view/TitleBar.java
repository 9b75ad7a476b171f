/*
 * Stand-in for the title bar library's TitleBar (com.hjq:titlebar, kept under the app's package and
 * not served): a back button, the title (android:text / setTitle) and a right slot (app:rightTitle /
 * setRightTitle), whose clicks go
 * to the listener.
 */
package com.fenrania.and.libapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TitleBar extends LinearLayout {
    private final TextView left;
    private final TextView title;
    private final TextView right;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        left = new TextView(context);
        left.setText("\u2039");
        left.setTextSize(24);
        left.setPadding(32, 0, 32, 0);
        title = new TextView(context);
        title.setTextSize(18);
        title.setGravity(Gravity.CENTER);
        android.content.res.TypedArray a = context.obtainStyledAttributes(attrs, new int[] {android.R.attr.text});
        title.setText(a.getText(0));
        a.recycle();
        right = new TextView(context);
        right.setPadding(32, 0, 32, 0);
        if (attrs != null) {
            int rightTitle = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "rightTitle", 0);
            right.setText(rightTitle != 0 ? context.getText(rightTitle) : attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "rightTitle"));
        }
        addView(left, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        addView(title, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        addView(right, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public TitleBar setOnTitleBarListener(ClickListener listener) {
        left.setOnClickListener(listener::onLeftClick);
        title.setOnClickListener(listener::onTitleClick);
        right.setOnClickListener(listener::onRightClick);
        return this;
    }

    public TitleBar setTitle(CharSequence text) {
        title.setText(text);
        return this;
    }

    public CharSequence getTitle() {
        return title.getText();
    }

    public TitleBar setRightTitle(CharSequence text) {
        right.setText(text);
        return this;
    }

    public CharSequence getRightTitle() {
        return right.getText();
    }

    public TextView getLeftView() {
        return left;
    }
}
