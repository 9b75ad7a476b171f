/*
 * Gives typed access to the views of R.layout.ac_home_choose: a FrameLayout root holding one
 * RecyclerView. inflate and inflateAndAttach inflate the layout and hand the result to bind, which
 * can also be called on a view inflated elsewhere; bind builds its failure message with decrypt
 * over encodedChars.
 */
package com.fenrania.module.home.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenrania.module.home.R;

public final class HomeChooseBinding implements ViewBinding {
    /**
     * Encoded failure-message prefix; decrypt(0, 31, key) XORs all 31 entries to rebuild it.
     */
    private static short[] encodedChars = {3073, 3109, 3135, 3135, 3109, 3106, 3115, 3180, 3134, 3113, 3133, 3129, 3109, 3134, 3113, 3112, 3180, 3130, 3109, 3113, 3131, 3180, 3131, 3109, 3128, 3108, 3180, 3077, 3080, 3190, 3180};
    @NonNull
    public final RecyclerView acRvPicture;
    @NonNull
    private final FrameLayout rootView;

    private HomeChooseBinding(@NonNull FrameLayout frameLayout, @NonNull RecyclerView recyclerView) {
        this.rootView = frameLayout;
        this.acRvPicture = recyclerView;
    }

    @NonNull
    public static HomeChooseBinding bind(@NonNull View view) {
        int id = R.id.ac_rv_picture;
        RecyclerView recyclerView = (RecyclerView) view.findViewById(id);
        if (recyclerView != null) {
            // The cast requires the passed view to be a FrameLayout; any other root type throws
            // ClassCastException here.
            return new HomeChooseBinding((FrameLayout) view, recyclerView);
        }
        throw new NullPointerException(decrypt(0, 31, 3148).concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static HomeChooseBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateAndAttach(layoutInflater, null, false);
    }

    @NonNull
    public static HomeChooseBinding inflateAndAttach(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.ac_home_choose, viewGroup, false);
        // attachToParent true with a null viewGroup fails at addView.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    /**
     * length is the start index into encodedChars and len the end index (exclusive), so the result
     * holds len - length characters.
     */
    private static String decrypt(int length, int len, int key) {
        char[] deryptedChars = new char[len - length];
        for (int i = 0; i < len - length; i++) {
            deryptedChars[i] = (char) (encodedChars[length + i] ^ key);
        }
        return new String(deryptedChars);
    }
}
