/*
 * Wraps the inflated loading-dialog layout: inflate creates the view tree, and bind finds its
 * single animation view and returns a holder whose root is the layout's RelativeLayout. Binding
 * throws NullPointerException when that child is missing.
 */
package com.fenrania.and.libapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;

import com.fenrania.and.libapp.R;

/**
 * {@link CpLoadingBinding} binding for {@code dialog_cp_loading.xml}
 */
public final class CpLoadingBinding implements ViewBinding {
    /**
     * 31 values decoded with key 2605 into the prefix of bind's failure message.
     */
    private static short[] encoded = {2656, 2628, 2654, 2654, 2628, 2627, 2634, 2573, 2655, 2632, 2652, 2648, 2628, 2655, 2632, 2633, 2573, 2651, 2628, 2632, 2650, 2573, 2650, 2628, 2649, 2629, 2573, 2660, 2665, 2583, 2573};
    @NonNull
    private final RelativeLayout root;
    @NonNull
    public final LottieAnimationView cpLoading;

    private CpLoadingBinding(@NonNull RelativeLayout relativeLayout, @NonNull LottieAnimationView lottieAnimationView) {
        this.root = relativeLayout;
        this.cpLoading = lottieAnimationView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static CpLoadingBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public static CpLoadingBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflated with attachToParent false, so attaching is done afterwards with addView. When
        // the caller asks to attach, viewGroup must be non-null, or addView throws.
        View inflate = layoutInflater.inflate(R.layout.dialog_cp_loading, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static CpLoadingBinding bind(@NonNull View view) {
        // The root is cast to RelativeLayout, so the layout's top element must be one. A missing
        // cp_loading child throws with the decoded prefix plus the child's resource name.
        int i = R.id.cp_loading;
        LottieAnimationView lottieAnimationView = (LottieAnimationView) view.findViewById(i);
        if (lottieAnimationView != null) {
            return new CpLoadingBinding((RelativeLayout) view, lottieAnimationView);
        }
        throw new NullPointerException(decodeString(0, 31, 2605).concat(view.getResources().getResourceName(i)));
    }

    /**
     * Builds end - start characters, each one encoded[start + i] XOR key.
     */
    private static String decodeString(int start, int end, int key) {
        char[] chars = new char[end - start];
        for (int i = 0; i < end - start; i++) {
            chars[i] = (char) (encoded[start + i] ^ key);
        }
        return new String(chars);
    }
}
