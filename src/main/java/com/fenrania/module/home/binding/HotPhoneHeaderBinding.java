/*
 * Gives typed access to R.layout.home_header_phones_hot, a LinearLayout root holding one
 * RecyclerView. bind finds that child and wraps it with the root, or throws a NullPointerException
 * naming header_hot_phone if it is absent; the inflate methods run through bind.
 */
package com.fenrania.module.home.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenrania.module.home.R;

public final class HotPhoneHeaderBinding implements ViewBinding {
    /**
     * Encoded prefix of that exception message, rebuilt by decrypt with key 2061.
     */
    private static short[] encodedChars = {2112, 2148, 2174, 2174, 2148, 2147, 2154, 2093, 2175, 2152, 2172, 2168, 2148, 2175, 2152, 2153, 2093, 2171, 2148, 2152, 2170, 2093, 2170, 2148, 2169, 2149, 2093, 2116, 2121, 2103, 2093};
    @NonNull
    public final RecyclerView headerHotPhone;
    @NonNull
    private final LinearLayout rootView;

    private HotPhoneHeaderBinding(@NonNull LinearLayout linearLayout, @NonNull RecyclerView recyclerView) {
        this.rootView = linearLayout;
        this.headerHotPhone = recyclerView;
    }

    @NonNull
    public static HotPhoneHeaderBinding bind(@NonNull View view) {
        int id = R.id.header_hot_phone;
        RecyclerView recyclerView = (RecyclerView) view.findViewById(id);
        if (recyclerView != null) {
            // The root must be a LinearLayout, since getRoot returns that type; another root class
            // throws ClassCastException.
            return new HotPhoneHeaderBinding((LinearLayout) view, recyclerView);
        }
        throw new NullPointerException(decrypt(0, 31, 2061).concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static HotPhoneHeaderBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Passes a null parent and false, so the returned root is detached and keeps none of its
        // XML layout_ attributes.
        return inflateAndAttach(layoutInflater, null, false);
    }

    @NonNull
    public static HotPhoneHeaderBinding inflateAndAttach(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.home_header_phones_hot, viewGroup, false);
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
     * XORs every entry in the index range [length, len) with key and narrows it to char.
     */
    private static String decrypt(int length, int len, int key) {
        char[] deryptedChars = new char[len - length];
        for (int i = 0; i < len - length; i++) {
            deryptedChars[i] = (char) (encodedChars[length + i] ^ key);
        }
        return new String(deryptedChars);
    }
}
