/*
 * Gives typed access to R.layout.frag_home_vapp_function_layout, a ConstraintLayout root holding
 * an ImageView, a RecyclerView and a TextView. bind resolves them in the order iv_vapp_icon,
 * rv_vapp_function, tv_vapp_title and wraps them with the root. The first missing one ends the
 * search and is named in a NullPointerException whose prefix comes from decrypt.
 */
package com.fenrania.module.home.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenrania.module.home.R;

public final class VappFunctionBinding implements ViewBinding {
    /**
     * Holds the encoded prefix; decrypt with bind's key maps each entry to one character.
     */
    private static short[] encodedChars = {4097, 4133, 4159, 4159, 4133, 4130, 4139, 4204, 4158, 4137, 4157, 4153, 4133, 4158, 4137, 4136, 4204, 4154, 4133, 4137, 4155, 4204, 4155, 4133, 4152, 4132, 4204, 4101, 4104, 4214, 4204};
    @NonNull
    public final ImageView ivVappIcon;
    @NonNull
    public final RecyclerView rvVappFunction;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView tvVappTitle;

    /**
     * Assignments follow parameter order, not field declaration order; bind passes the ImageView,
     * the RecyclerView, then the TextView.
     */
    private VappFunctionBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView, @NonNull RecyclerView recyclerView, @NonNull TextView textView) {
        this.rootView = constraintLayout;
        this.ivVappIcon = imageView;
        this.rvVappFunction = recyclerView;
        this.tvVappTitle = textView;
    }

    @NonNull
    public static VappFunctionBinding bind(@NonNull View view) {
        int id = R.id.iv_vapp_icon;
        ImageView imageView = (ImageView) view.findViewById(id);
        if (imageView != null) {
            id = R.id.rv_vapp_function;
            RecyclerView recyclerView = (RecyclerView) view.findViewById(id);
            if (recyclerView != null) {
                // Reached only after the ImageView and RecyclerView were found; if tv_vapp_title
                // is missing, id keeps this value for the error text.
                id = R.id.tv_vapp_title;
                TextView textView = (TextView) view.findViewById(id);
                if (textView != null) {
                    // The cast requires a ConstraintLayout root, matching getRoot.
                    return new VappFunctionBinding((ConstraintLayout) view, imageView, recyclerView, textView);
                }
            }
        }
        throw new NullPointerException(decrypt(0, 31, 4172).concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static VappFunctionBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateAndAttach(layoutInflater, null, false);
    }

    @NonNull
    public static VappFunctionBinding inflateAndAttach(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.frag_home_vapp_function_layout, viewGroup, false);
        // Adding is done here rather than by the inflater, so a null viewGroup with attachToParent
        // true throws at addView.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * The result has len - length characters; length is a start offset, not a count.
     */
    private static String decrypt(int length, int len, int key) {
        char[] deryptedChars = new char[len - length];
        for (int i = 0; i < len - length; i++) {
            deryptedChars[i] = (char) (encodedChars[length + i] ^ key);
        }
        return new String(deryptedChars);
    }
}
