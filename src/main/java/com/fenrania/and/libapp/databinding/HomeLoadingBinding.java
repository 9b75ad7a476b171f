/*
 * Binding for a layout whose root is a LinearLayout and which exposes no child views. inflate
 * builds it detached and optionally adds it to the parent; bind wraps the root.
 */
package com.fenrania.and.libapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenrania.and.libapp.R;

public final class HomeLoadingBinding implements ViewBinding {
    /**
     * Eight values decoded with key 8382 into the message thrown when bind is given a null view.
     */
    private static short[] encoded = {8396, 8401, 8401, 8394, 8424, 8407, 8411, 8393};
    @NonNull
    private final LinearLayout root;

    private HomeLoadingBinding(@NonNull LinearLayout rootView) {
        this.root = rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static HomeLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static HomeLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent set to true needs a non-null parent, because addView is called on it
        // directly.
        View root = inflater.inflate(R.layout.home_loading_custom_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeLoadingBinding bind(@NonNull View rootView) {
        // Only null is rejected here. Any non-null view is cast to LinearLayout, which throws
        // ClassCastException if it is another type.
        if (rootView != null) {
            return new HomeLoadingBinding((LinearLayout) rootView);
        }
        throw new NullPointerException(decodeString(0, 8, 8382));
    }

    /**
     * Returns end - start characters, each one encoded[start + i] XOR key.
     */
    private static String decodeString(int start, int end, int key) {
        char[] chars = new char[end - start];
        for (int i = 0; i < end - start; i++) {
            chars[i] = (char) (encoded[start + i] ^ key);
        }
        return new String(chars);
    }
}
