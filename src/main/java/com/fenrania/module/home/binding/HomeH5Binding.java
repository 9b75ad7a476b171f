/*
 * Gives typed access to R.layout.ac_home_h5, whose LinearLayout root contains a FrameLayout, a
 * TitleBar and a ProgressBar. bind looks the three children up in a fixed order and wraps them
 * with the root only when all are present. The inflate methods end in bind, so they share its
 * failure behaviour.
 */
package com.fenrania.module.home.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrania.and.libapp.view.TitleBar;
import com.fenrania.module.home.R;

public final class HomeH5Binding implements ViewBinding {
    /**
     * Encoded prefix for bind's error text, turned back into characters by decrypt with the key
     * given at the throw.
     */
    private static short[] encodedChars = {9330, 9302, 9292, 9292, 9302, 9297, 9304, 9247, 9293, 9306, 9294, 9290, 9302, 9293, 9306, 9307, 9247, 9289, 9302, 9306, 9288, 9247, 9288, 9302, 9291, 9303, 9247, 9334, 9339, 9221, 9247};
    @NonNull
    public final FrameLayout homeWebRootLl;
    @NonNull
    public final TitleBar homeWebTitlebar;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    private final LinearLayout rootView;

    private HomeH5Binding(@NonNull LinearLayout linearLayout, @NonNull FrameLayout frameLayout, @NonNull TitleBar titleBar, @NonNull ProgressBar progressBar) {
        this.rootView = linearLayout;
        this.homeWebRootLl = frameLayout;
        this.homeWebTitlebar = titleBar;
        this.progressBar = progressBar;
    }

    @NonNull
    public static HomeH5Binding bind(@NonNull View view) {
        // id is reassigned before each lookup, so at the throw it holds the first id that was not
        // found; for example, with the FrameLayout and TitleBar present but no progress_bar view,
        // the message names R.id.progress_bar.
        int id = R.id.home_web_root_ll;
        FrameLayout frameLayout = (FrameLayout) view.findViewById(id);
        if (frameLayout != null) {
            id = R.id.home_web_titlebar;
            TitleBar titleBar = (TitleBar) view.findViewById(id);
            if (titleBar != null) {
                id = R.id.progress_bar;
                ProgressBar progressBar = (ProgressBar) view.findViewById(id);
                if (progressBar != null) {
                    // Requires the root passed in to be a LinearLayout, matching getRoot's return
                    // type.
                    return new HomeH5Binding((LinearLayout) view, frameLayout, titleBar, progressBar);
                }
            }
        }
        throw new NullPointerException(decrypt(0, 31, 9279).concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static HomeH5Binding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateAndAttach(layoutInflater, null, false);
    }

    @NonNull
    public static HomeH5Binding inflateAndAttach(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Passing viewGroup lets the parent build layout params for the root, even though
        // attaching is left to the addView call below.
        View inflate = layoutInflater.inflate(R.layout.ac_home_h5, viewGroup, false);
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

    private static String decrypt(int length, int len, int key) {
        char[] deryptedChars = new char[len - length];
        for (int i = 0; i < len - length; i++) {
            deryptedChars[i] = (char) (encodedChars[length + i] ^ key);
        }
        return new String(deryptedChars);
    }
}
