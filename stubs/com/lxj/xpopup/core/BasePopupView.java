/*
 * Stand-in for XPopup's popup base (com.lxj.xpopup.core.BasePopupView): shown over the activity's
 * content, under the view it points at, and removed again on dismiss.
 */
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public abstract class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo = new PopupInfo();

    public BasePopupView(Context context) {
        super(context);
    }

    /** The popup's own layout. */
    protected abstract int getImplLayoutId();

    protected void onCreate() {
    }

    public boolean isShow() {
        return getParent() != null;
    }

    /**
     * Of the options, only atView and offsetY are read here. XPopup also applies the shadow
     * background, outside-touch dismissal and back-press dismissal.
     */
    public BasePopupView show() {
        if (isShow() || !(getContext() instanceof Activity)) return this;
        if (getChildCount() == 0) {
            LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, true);
            onCreate();
        }
        ViewGroup content = ((Activity) getContext()).findViewById(android.R.id.content);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (popupInfo.atView != null) {
            int[] at = new int[2];
            popupInfo.atView.getLocationInWindow(at);
            params.leftMargin = at[0];
            params.topMargin = at[1] + popupInfo.atView.getHeight() + popupInfo.offsetY;
        }
        content.addView(this, params);
        return this;
    }

    public void dismiss() {
        if (isShow()) ((ViewGroup) getParent()).removeView(this);
    }
}
