/* Stand-in for XPopup's popup options (com.lxj.xpopup.core.PopupInfo): the fields the builder sets. */
package com.lxj.xpopup.core;

import android.view.View;

public class PopupInfo {
    /** The view the popup points at; null until the app attaches it. */
    public View atView;
    public int offsetY;
    public boolean hasShadowBg = true;
    public boolean isDismissOnTouchOutside = true;
    public boolean isDismissOnBackPressed = true;
    public boolean isDestroyOnDismiss;
    public boolean isClickThrough;
    public boolean hasStatusBar = true;
    public boolean isRequestFocus = true;
}
