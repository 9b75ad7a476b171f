/*
 * Binds a layout whose root is itself a TextView, so no child lookups are needed and the same view
 * is exposed both as getRoot and as vipDesc. The inflate overloads inflate the layout and pass the
 * root to bind, which checks it for null and casts it to TextView.
 */
package com.fenrania.module.home.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenrania.module.home.R;

import androidx.viewbinding.ViewBinding;

public final class ItemHomeVipDescBinding implements ViewBinding {
    /**
     * Encoded characters for the null-root message, decoded by decodeString with the key given at
     * the throw site.
     */
    private static short[] encodedStrings =new short[]  {6489, 6468, 6468, 6495, 6525, 6466, 6478, 6492, };

    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView vipDesc;

    /**
     * Both parameters receive the same TextView from bind, so rootView and vipDesc always refer to
     * one object.
     */
    private ItemHomeVipDescBinding(@NonNull TextView rootView, @NonNull TextView itemHomeTvVipDesc) {
        this.rootView = rootView;
        this.vipDesc = itemHomeTvVipDesc;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeVipDescBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            // Decodes the eight entries 0 to 7 into the exception message; no resource name is
            // appended because no id lookup takes place.
            throw new NullPointerException(decodeString(0, 8, 6443));
        }

        // A root that is not a TextView fails at this cast with ClassCastException.
        TextView itemHomeTvVipDesc = (TextView) rootView;

        return new ItemHomeVipDescBinding((TextView) rootView, itemHomeTvVipDesc);
    }

    @NonNull
    public static ItemHomeVipDescBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeVipDescBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach the view, so the root returned is the TextView itself,
        // which is what bind requires.
        View root = inflater.inflate(R.layout.item_home_vip_desc, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns end minus start characters, each the stored entry XORed with key; start 0 and end 8
     * give eight characters.
     */
    private static String decodeString(int start, int end, int key) {
        char[] chars = new char[end - start];
        for (int index = 0; index < end - start; index++) {
            chars[index] = (char) (encodedStrings[start + index] ^ key);
        }
        return new String(chars);
    }
}
