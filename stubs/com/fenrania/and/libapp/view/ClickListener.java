/*
 * Stand-in for the title bar library's listener (com.hjq:titlebar's OnTitleBarListener, kept under
 * the app's package and not served): each click does nothing unless a screen overrides it.
 */
package com.fenrania.and.libapp.view;

import android.view.View;

public interface ClickListener {
    default void onLeftClick(View view) {
    }

    default void onTitleClick(View view) {
    }

    default void onRightClick(View view) {
    }
}
