/*
 * Binds a language choice row: a FrameLayout root wrapping an RConstraintLayout container, a
 * SmoothCheckBox and a title TextView. The inflate overloads inflate the row layout and then
 * delegate to bind, which finds the three children by id in order. On the first id that is not
 * found, bind throws a NullPointerException whose message ends with that id's resource name, so a
 * returned binding always has all its views.
 */
package com.fenrania.module.home.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenrania.and.libapp.view.SmoothCheckBox;
import com.fenrania.module.home.R;
import com.ruffian.library.widget.RConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ItemHomeUserLangBinding implements ViewBinding {
    /**
     * Encoded characters for the exception message prefix, decoded only by decodeString with the
     * key supplied where the exception is thrown.
     */
    private static short[] encodedStrings =new short[]  {6888, 6860, 6870, 6870, 6860, 6859, 6850, 6789, 6871, 6848, 6868, 6864, 6860, 6871, 6848, 6849, 6789, 6867, 6860, 6848, 6866, 6789, 6866, 6860, 6865, 6861, 6789, 6892, 6881, 6815, 6789, };

    @NonNull
    private final FrameLayout rootView;

    /**
     * An inner container found under the root, distinct from the FrameLayout that getRoot returns.
     */
    @NonNull
    public final RConstraintLayout languageRoot;

    @NonNull
    public final SmoothCheckBox checkBox;

    @NonNull
    public final TextView title;

    /**
     * Only bind constructs instances, after each of the three views has been found.
     */
    private ItemHomeUserLangBinding(@NonNull FrameLayout rootView,
            @NonNull RConstraintLayout itemUserLanauageRoot, @NonNull SmoothCheckBox itemUserLangIvCheck,
            @NonNull TextView itemUserLangTvTitle) {
        this.rootView = rootView;
        this.languageRoot = itemUserLanauageRoot;
        this.checkBox = itemUserLangIvCheck;
        this.title = itemUserLangTvTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeUserLangBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress; a break leaves it naming the missing view for
        // the message below.
        int id;
        missingId: {
            id = R.id.item_user_lanauage_root;
            RConstraintLayout itemUserLanauageRoot = rootView.findViewById(id);
            if (itemUserLanauageRoot == null) {
                break missingId;
            }

            id = R.id.item_user_lang_iv_check;
            SmoothCheckBox itemUserLangIvCheck = rootView.findViewById(id);
            if (itemUserLangIvCheck == null) {
                break missingId;
            }

            id = R.id.item_user_lang_tv_title;
            TextView itemUserLangTvTitle = rootView.findViewById(id);
            if (itemUserLangTvTitle == null) {
                break missingId;
            }

            // Casts the root to FrameLayout; any other root type throws ClassCastException at this
            // point.
            return new ItemHomeUserLangBinding((FrameLayout) rootView, itemUserLanauageRoot,
                    itemUserLangIvCheck, itemUserLangTvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the 31 characters decoded from entries 0 to 30 followed by the missing
        // id's resource name.
        throw new NullPointerException(decodeString(0, 31, 6821).concat(missingId));
    }

    @NonNull
    public static ItemHomeUserLangBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeUserLangBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so parent supplies only layout parameters, and the attach step
        // below is what places the row in parent.
        View root = inflater.inflate(R.layout.item_home_user_lang_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Produces end minus start characters by XORing each encoded entry with key; start 0 and end
     * 31 yield 31 characters.
     */
    private static String decodeString(int start, int end, int key) {
        char[] chars = new char[end - start];
        for (int index = 0; index < end - start; index++) {
            chars[index] = (char) (encodedStrings[start + index] ^ key);
        }
        return new String(chars);
    }
}
