/*
 * Binds one list item of the home screen: a FrameLayout root containing a "more" button, an
 * EnterAnimLayout, a ShapeableImageView for the app icon, four small indicator views and a name
 * label. The inflate overloads produce the root and pass it to bind, which fetches the eight
 * children by id in order. If any lookup comes back null, bind stops there and throws a
 * NullPointerException whose message ends with that id's resource name. Because the fields are
 * final and filled only after every lookup succeeds, code holding an instance can read any field
 * without checking for null.
 */
package com.fenrania.module.home.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.imageview.ShapeableImageView;
import com.fenrania.module.home.R;
import com.fenrania.module.home.ui.view.EnterAnimLayout;

import androidx.viewbinding.ViewBinding;

/**
 * 列表item布局
 */
public final class ItemHomeRvBinding implements ViewBinding {
    /**
     * Encoded characters for the message prefix of the missing-view exception; decodeString XORs
     * them with the key given at the throw site.
     */
    private static short[] encodedStrings =new short[]  {4569, 4605, 4583, 4583, 4605, 4602, 4595, 4532, 4582, 4593, 4581, 4577, 4605, 4582, 4593, 4592, 4532, 4578, 4605, 4593, 4579, 4532, 4579, 4605, 4576, 4604, 4532, 4573, 4560, 4526, 4532, };

    /**
     * The item's outer FrameLayout, returned by getRoot and the view handed to the list as the
     * item view.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout btnRightMore;

    @NonNull
    public final EnterAnimLayout itemAnimLayout;

    @NonNull
    public final ShapeableImageView ivAppIcon;

    /**
     * The four indicator fields are typed as plain View, so callers can only change generic
     * properties such as visibility or background on them.
     */
    @NonNull
    public final View ivGreenDot;

    @NonNull
    public final View ivHotDot;

    @NonNull
    public final View ivLaunchDot;

    @NonNull
    public final View ivVipDot;

    @NonNull
    public final TextView tvName;

    /**
     * Private so that only bind, after all eight lookups have succeeded, can build an instance.
     */
    private ItemHomeRvBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout btnItemHomeRightMore,
            @NonNull EnterAnimLayout itemAnimLayout, @NonNull ShapeableImageView ivItemHomeAppIcon,
            @NonNull View ivItemHomeGreenDiot, @NonNull View ivItemHomeHotDiot,
            @NonNull View ivItemHomeLaunchDiot, @NonNull View ivItemHomeVipDiot,
            @NonNull TextView tvItemHomeName) {
        this.rootView = rootView;
        this.btnRightMore = btnItemHomeRightMore;
        this.itemAnimLayout = itemAnimLayout;
        this.ivAppIcon = ivItemHomeAppIcon;
        this.ivGreenDot = ivItemHomeGreenDiot;
        this.ivHotDot = ivItemHomeHotDiot;
        this.ivLaunchDot = ivItemHomeLaunchDiot;
        this.ivVipDot = ivItemHomeVipDiot;
        this.tvName = tvItemHomeName;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeRvBinding bind(@NonNull View rootView) {
        // Reset before each of the eight lookups; when one fails, the break leaves it pointing at
        // that view's id for the error message.
        int id;
        missingId: {
            id = R.id.btn_item_home_right_more;
            FrameLayout btnItemHomeRightMore = rootView.findViewById(id);
            if (btnItemHomeRightMore == null) {
                break missingId;
            }

            // The animation layout is found by id like the other children, so it may sit anywhere
            // under the root, not only as its direct child.
            id = R.id.item_anim_layout;
            EnterAnimLayout itemAnimLayout = rootView.findViewById(id);
            if (itemAnimLayout == null) {
                break missingId;
            }

            id = R.id.iv_item_home_app_icon;
            ShapeableImageView ivItemHomeAppIcon = rootView.findViewById(id);
            if (ivItemHomeAppIcon == null) {
                break missingId;
            }

            // The four indicator lookups each use their own id and are checked in the order green,
            // hot, launch and VIP, so a layout missing several of them reports only the first in
            // that order.
            id = R.id.iv_item_home_green_diot;
            View ivItemHomeGreenDiot = rootView.findViewById(id);
            if (ivItemHomeGreenDiot == null) {
                break missingId;
            }

            id = R.id.iv_item_home_hot_diot;
            View ivItemHomeHotDiot = rootView.findViewById(id);
            if (ivItemHomeHotDiot == null) {
                break missingId;
            }

            id = R.id.iv_item_home_launch_diot;
            View ivItemHomeLaunchDiot = rootView.findViewById(id);
            if (ivItemHomeLaunchDiot == null) {
                break missingId;
            }

            id = R.id.iv_item_home_vip_diot;
            View ivItemHomeVipDiot = rootView.findViewById(id);
            if (ivItemHomeVipDiot == null) {
                break missingId;
            }

            id = R.id.tv_item_home_name;
            TextView tvItemHomeName = rootView.findViewById(id);
            if (tvItemHomeName == null) {
                break missingId;
            }

            // Casts the root to FrameLayout; a layout whose root is another type fails here with
            // ClassCastException.
            return new ItemHomeRvBinding((FrameLayout) rootView, btnItemHomeRightMore, itemAnimLayout,
                    ivItemHomeAppIcon, ivItemHomeGreenDiot, ivItemHomeHotDiot, ivItemHomeLaunchDiot,
                    ivItemHomeVipDiot, tvItemHomeName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Decodes the 31-character prefix from entries 0 to 30 and appends the resource name of
        // the id that was not found.
        throw new NullPointerException(decodeString(0, 31, 4500).concat(missingId));
    }

    @NonNull
    public static ItemHomeRvBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the item gets no parent layout parameters and stays detached until
        // added elsewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeRvBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates without letting the inflater attach; when attachToParent is true the root is
        // added to parent afterwards, and the inflated root is what gets bound in both cases.
        View root = inflater.inflate(R.layout.item_home_rv_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Builds end minus start characters, each the stored entry at the same offset XORed with key
     * and narrowed to char; the call above reads 31 entries.
     */
    private static String decodeString(int start, int end, int key) {
        char[] chars = new char[end - start];
        for (int index = 0; index < end - start; index++) {
            chars[index] = (char) (encodedStrings[start + index] ^ key);
        }
        return new String(chars);
    }
}
