/*
 * Gives typed access to R.layout.ac_home_h5_normal: a LinearLayout root with a TitleBar, a WebView
 * and a ProgressBar. Construction goes only through bind, which resolves the children in the order
 * home_web_titlebar, home_web_view, progress_bar and throws a NullPointerException naming the
 * first one absent. inflate passes no parent, while inflateAndAttach can add the new root to one.
 */
package com.fenrania.module.home.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrania.and.libapp.view.TitleBar;
import com.fenrania.module.home.R;

public final class HomeH5NormalBinding implements ViewBinding {
    /**
     * decrypt XORs these 31 entries with the key passed by bind to produce the error prefix.
     */
    private static short[] encodedChars = {427, 399, 405, 405, 399, 392, 385, 454, 404, 387, 407, 403, 399, 404, 387, 386, 454, 400, 399, 387, 401, 454, 401, 399, 402, 398, 454, 431, 418, 476, 454};
    @NonNull
    public final TitleBar homeWebTitlebar;
    @NonNull
    public final WebView homeWebView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    private final LinearLayout rootView;

    private HomeH5NormalBinding(@NonNull LinearLayout linearLayout, @NonNull TitleBar titleBar, @NonNull WebView webView, @NonNull ProgressBar progressBar) {
        this.rootView = linearLayout;
        this.homeWebTitlebar = titleBar;
        this.homeWebView = webView;
        this.progressBar = progressBar;
    }

    @NonNull
    public static HomeH5NormalBinding bind(@NonNull View view) {
        int id = R.id.home_web_titlebar;
        TitleBar titleBar = (TitleBar) view.findViewById(id);
        if (titleBar != null) {
            id = R.id.home_web_view;
            // The cast requires a WebView or subclass under home_web_view; a view of another class
            // with that id throws ClassCastException instead of the NullPointerException below.
            WebView webView = (WebView) view.findViewById(id);
            if (webView != null) {
                id = R.id.progress_bar;
                ProgressBar progressBar = (ProgressBar) view.findViewById(id);
                if (progressBar != null) {
                    return new HomeH5NormalBinding((LinearLayout) view, titleBar, webView, progressBar);
                }
            }
        }
        throw new NullPointerException(decrypt(0, 31, 486).concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static HomeH5NormalBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With no parent passed, the inflater ignores the root's layout_ attributes from the XML;
        // use inflateAndAttach with a parent to keep them.
        return inflateAndAttach(layoutInflater, null, false);
    }

    @NonNull
    public static HomeH5NormalBinding inflateAndAttach(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.ac_home_h5_normal, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Reads encodedChars from index length up to, but not including, len.
     */
    private static String decrypt(int length, int len, int key) {
        char[] deryptedChars = new char[len - length];
        for (int i = 0; i < len - length; i++) {
            deryptedChars[i] = (char) (encodedChars[length + i] ^ key);
        }
        return new String(deryptedChars);
    }
}
