/*
 * Holds typed references to the views of the act_home_main_layout layout: a FrameLayout root with
 * a fragment container and three image views. Both inflate overloads create the view tree and pass
 * its root to bind, so every instance is built by bind. bind looks up each child by id in a fixed
 * order and stops at the first one it cannot find, throwing a NullPointerException that carries
 * that id's resource name. When all four are found it returns a holder whose fields never change
 * afterwards.
 */
package com.fenrania.module.home.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

public final class ActHomeMainBinding implements ViewBinding {
    /**
     * Encoded prefix of the missing-view message. decode turns its 31 entries back into chars
     * using the key that bind passes, so the array and that key must be changed together.
     */
    private static short[] encodedStrings = {(short) 4203, (short) 4175, (short) 4181, (short) 4181, (short) 4175,
            (short) 4168, (short) 4161, (short) 4102, (short) 4180, (short) 4163, (short) 4183, (short) 4179,
            (short) 4175, (short) 4180, (short) 4163, (short) 4162, (short) 4102, (short) 4176, (short) 4175,
            (short) 4163, (short) 4177, (short) 4102, (short) 4177, (short) 4175, (short) 4178, (short) 4174,
            (short) 4102, (short) 4207, (short) 4194, (short) 4124, (short) 4102};

    @androidx.annotation.NonNull
    private final FrameLayout root;

    @androidx.annotation.NonNull
    public final FrameLayout fragContainer;

    @androidx.annotation.NonNull
    public final AppCompatImageView homeImgAdd;

    @androidx.annotation.NonNull
    public final AppCompatImageView homeImgHome;

    @androidx.annotation.NonNull
    public final AppCompatImageView homeImgUser;

    private ActHomeMainBinding(@androidx.annotation.NonNull FrameLayout rootView,
                               @androidx.annotation.NonNull FrameLayout fragContainer,
                               @androidx.annotation.NonNull AppCompatImageView homeImgAdd,
                               @androidx.annotation.NonNull AppCompatImageView homeImgHome,
                               @androidx.annotation.NonNull AppCompatImageView homeImgUser) {
        this.root = rootView;
        this.fragContainer = fragContainer;
        this.homeImgAdd = homeImgAdd;
        this.homeImgHome = homeImgHome;
        this.homeImgUser = homeImgUser;
    }

    @androidx.annotation.NonNull
    public static ActHomeMainBinding bind(@androidx.annotation.NonNull View rootView) {
        // Set before each lookup and left untouched by the break, so after the labeled block it
        // still holds the id of the view that was not found.
        int id;
        missingId:
        {
            id = com.fenrania.module.home.R.id.frag_container;
            FrameLayout fragContainer = rootView.findViewById(id);
            if (fragContainer == null) {
                break missingId;
            }

            id = com.fenrania.module.home.R.id.home_img_add;
            AppCompatImageView homeImgAdd = rootView.findViewById(id);
            if (homeImgAdd == null) {
                break missingId;
            }

            id = com.fenrania.module.home.R.id.home_img_home;
            AppCompatImageView homeImgHome = rootView.findViewById(id);
            if (homeImgHome == null) {
                break missingId;
            }

            id = com.fenrania.module.home.R.id.home_img_user;
            AppCompatImageView homeImgUser = rootView.findViewById(id);
            if (homeImgUser == null) {
                break missingId;
            }

            // Reached only if all four lookups succeeded. The cast needs the layout root itself to
            // be a FrameLayout, else a ClassCastException is thrown.
            return new ActHomeMainBinding((FrameLayout) rootView, fragContainer, homeImgAdd, homeImgHome,
                    homeImgUser);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the decoded prefix followed by the full resource name of the id, in the
        // package:type/entry form that getResourceName returns.
        throw new NullPointerException(decode(0, 31, 4134).concat(missingId));
    }

    @androidx.annotation.NonNull
    public static ActHomeMainBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no parent-derived layout params and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ActHomeMainBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                             @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Giving parent with attachToRoot false lets the inflater build layout params from parent
        // without adding the view. The view is added below instead, so attachToParent true needs a
        // non-null parent.
        View root = inflater.inflate(com.fenrania.module.home.R.layout.act_home_main_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    @Override
    public FrameLayout getRoot() {
        return root;
    }

    // XOR-decodes a slice of encodedStrings with the given key
    private static String decode(int start, int end, int mod) {
        char[] result = new char[end - start];
        for (int i = 0; i < end - start; i++) {
            result[i] = (char) (encodedStrings[start + i] ^ mod);
        }
        return new String(result);
    }
}
