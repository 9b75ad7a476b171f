/*
 * Gives typed fields for a full-screen dialog layout, so callers reach its views without repeated
 * lookups. inflate builds R.layout.m_layout_dialogx_fullscreen and passes the root to bind. bind
 * finds each required child by id, stops at the first one that is missing and throws with that
 * id's resource name. Otherwise it returns an instance holding the root and all six children. The
 * final fields keep the views found at bind time.
 */
package com.fenrania.and.libapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.kongzue.dialogx.util.views.DialogXBaseRelativeLayout;
import com.kongzue.dialogx.util.views.MaxRelativeLayout;
import com.fenrania.and.libapp.R;
import com.fenrania.and.libapp.view.ActivityScreenShotImageViewX;

public final class ScreenShotDialogBinding implements ViewBinding {

    /**
     * Returned by getRoot. bind casts the inflated root to RelativeLayout, so the layout's top
     * element must be one.
     */
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final MaxRelativeLayout background;

    @NonNull
    public final RelativeLayout boxBackground;

    @NonNull
    public final RelativeLayout boxCustom;

    @NonNull
    public final DialogXBaseRelativeLayout boxRoot;

    @NonNull
    public final ActivityScreenShotImageViewX imgZoomActivity;

    @NonNull
    public final TextView skipText;

    private ScreenShotDialogBinding(
            @NonNull RelativeLayout rootView,
            @NonNull MaxRelativeLayout background,
            @NonNull RelativeLayout boxBackground,
            @NonNull RelativeLayout boxCustom,
            @NonNull DialogXBaseRelativeLayout boxRoot,
            @NonNull ActivityScreenShotImageViewX imgZoomActivity,
            @NonNull TextView skipText) {
        this.root = rootView;
        this.background = background;
        this.boxBackground = boxBackground;
        this.boxCustom = boxCustom;
        this.boxRoot = boxRoot;
        this.imgZoomActivity = imgZoomActivity;
        this.skipText = skipText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ScreenShotDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root is neither attached nor given layout parameters from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScreenShotDialogBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false even when attaching is requested, then adds the root
        // itself. This way bind always receives the layout root rather than the parent. A true
        // attachToParent with a null parent throws.
        View root = inflater.inflate(R.layout.m_layout_dialogx_fullscreen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    // Decodes an XOR-obfuscated string from encodedChars.
    private static String decodeString(int start, int end, int xor) {
        char[] chars = new char[end - start];
        for (int i = 0; i < chars.length; i++) {
            chars[i] = (char) (encodedChars[start + i] ^ xor);
        }
        return new String(chars);
    }

    private static short[] encodedChars = {9458,9430,9420,9420,9430,9425,9432,9375,9421,9434,9422,9418,9430,9421,9434,9435,9375,9417,9430,9434,9416,9375,9416,9430,9419,9431,9375,9462,9467,9349,9375};

    @NonNull
    public static ScreenShotDialogBinding bind(@NonNull View rootView) {
        // Always holds the id of the lookup in progress, so after a break it names the view that
        // was not found.
        int id;
        // Any missing view breaks out of this labelled block to the error path below. Only passing
        // all six lookups, in order starting with bkg, returns a binding.
        missingId: {
            id = R.id.bkg;
            MaxRelativeLayout background = rootView.findViewById(id);
            if (background == null) {
                break missingId;
            }

            id = R.id.box_bkg;
            RelativeLayout boxBackground = rootView.findViewById(id);
            if (boxBackground == null) {
                break missingId;
            }

            id = R.id.box_custom;
            RelativeLayout boxCustom = rootView.findViewById(id);
            if (boxCustom == null) {
                break missingId;
            }

            id = R.id.box_root;
            DialogXBaseRelativeLayout boxRoot = rootView.findViewById(id);
            if (boxRoot == null) {
                break missingId;
            }

            id = R.id.img_zoom_activity;
            ActivityScreenShotImageViewX imgZoomActivity = rootView.findViewById(id);
            if (imgZoomActivity == null) {
                break missingId;
            }

            id = R.id.skip;
            TextView skipText = rootView.findViewById(id);
            if (skipText == null) {
                break missingId;
            }

            return new ScreenShotDialogBinding((RelativeLayout) rootView, background, boxBackground,
                    boxCustom, boxRoot, imgZoomActivity, skipText);
        }
        // getResourceName turns the numeric id into its full resource name. That name is appended
        // to a message decoded from encodedChars.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(decodeString(0, 31, 9407).concat(missingId));
    }
}
