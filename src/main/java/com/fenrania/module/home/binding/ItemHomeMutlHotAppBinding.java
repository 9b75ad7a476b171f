/*
 * Holds typed references to the views of the item_home_mutl_hot_app_layout layout, whose root is a
 * LinearLayoutCompat containing an RTextView, an icon image and a name text view. Both inflate
 * overloads funnel into bind. bind treats the root itself as itemHomeInstalledRoot, then looks up
 * the other three children by id and throws a NullPointerException with the resource name of the
 * first one missing. On success the holder exposes the root twice, through getRoot and through
 * itemHomeInstalledRoot, and both are the same object.
 */
package com.fenrania.module.home.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.ruffian.library.widget.RTextView;

public final class ItemHomeMutlHotAppBinding implements ViewBinding {
    /**
     * Encoded prefix for the missing-view message, read only by decode with the key 2374 passed
     * from bind.
     */
    private static short[] encodedStrings = {(short) 2315, (short) 2351, (short) 2357, (short) 2357,
            (short) 2351, (short) 2344, (short) 2337, (short) 2406, (short) 2356, (short) 2339, (short) 2359,
            (short) 2355, (short) 2351, (short) 2356, (short) 2339, (short) 2338, (short) 2406, (short) 2352,
            (short) 2351, (short) 2339, (short) 2353, (short) 2406, (short) 2353, (short) 2351, (short) 2354,
            (short) 2350, (short) 2406, (short) 2319, (short) 2306, (short) 2428, (short) 2406};

    @androidx.annotation.NonNull
    private final LinearLayoutCompat root;

    @androidx.annotation.NonNull
    public final LinearLayoutCompat itemHomeInstalledRoot;

    @androidx.annotation.NonNull
    public final RTextView itemHomeMutlAdd;

    @androidx.annotation.NonNull
    public final ShapeableImageView ivAppIcon;

    @androidx.annotation.NonNull
    public final AppCompatTextView tvAppName;

    private ItemHomeMutlHotAppBinding(@androidx.annotation.NonNull LinearLayoutCompat rootView,
                                      @androidx.annotation.NonNull LinearLayoutCompat itemHomeInstalledRoot,
                                      @androidx.annotation.NonNull RTextView itemHomeMutlAdd,
                                      @androidx.annotation.NonNull ShapeableImageView ivAppIcon,
                                      @androidx.annotation.NonNull AppCompatTextView tvAppName) {
        this.root = rootView;
        this.itemHomeInstalledRoot = itemHomeInstalledRoot;
        this.itemHomeMutlAdd = itemHomeMutlAdd;
        this.ivAppIcon = ivAppIcon;
        this.tvAppName = tvAppName;
    }

    @androidx.annotation.NonNull
    public static ItemHomeMutlHotAppBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        missingId:
        {
            // The root is used directly instead of being looked up, so no missing-view check
            // exists for it. A root of another class fails here with ClassCastException.
            LinearLayoutCompat itemHomeInstalledRoot = (LinearLayoutCompat) rootView;

            // Only the three child lookups below can take the break, and the first one absent
            // decides which id is reported.
            id = com.fenrania.module.home.R.id.item_home_mutl_add;
            RTextView itemHomeMutlAdd = rootView.findViewById(id);
            if (itemHomeMutlAdd == null) {
                break missingId;
            }

            id = com.fenrania.module.home.R.id.iv_app_icon;
            ShapeableImageView ivAppIcon = rootView.findViewById(id);
            if (ivAppIcon == null) {
                break missingId;
            }

            id = com.fenrania.module.home.R.id.tv_app_name;
            AppCompatTextView tvAppName = rootView.findViewById(id);
            if (tvAppName == null) {
                break missingId;
            }

            // Passes the same root object both as the root and as itemHomeInstalledRoot.
            return new ItemHomeMutlHotAppBinding((LinearLayoutCompat) rootView, itemHomeInstalledRoot,
                    itemHomeMutlAdd, ivAppIcon, tvAppName);
        }
        // id still holds the failed lookup's id, and getResourceName gives its readable name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(decode(0, 31, 2374).concat(missingId));
    }

    @androidx.annotation.NonNull
    public static ItemHomeMutlHotAppBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ItemHomeMutlHotAppBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                                    @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // When a parent is given, the inflater takes layout params from it while attachToRoot
        // stays false. Attaching, if asked for, happens below and needs parent to be non-null.
        View root = inflater.inflate(com.fenrania.module.home.R.layout.item_home_mutl_hot_app_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    @Override
    public LinearLayoutCompat getRoot() {
        return root;
    }

    // XOR-decodes a slice of encodedStrings with the given key
    private static String decode(int start, int end, int mod) {
        char[] result = new char[end - start];
        for (int i = 0; i < end - start; i++) {
            // Each char is the XOR of one array entry with mod. Entries start through end - 1 are
            // read, here 0 through 30.
            result[i] = (char) (encodedStrings[start + i] ^ mod);
        }
        return new String(result);
    }
}
