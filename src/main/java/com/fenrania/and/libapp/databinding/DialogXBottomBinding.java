/*
 * Holds typed references to every view of the bottom dialog layout. inflate builds the layout
 * detached and passes it to bind, which looks up each child by id in a fixed order. bind
 * constructs the binding only when all twelve lookups succeed. The root view doubles as boxRoot,
 * so getRoot and boxRoot return the same object. A missing child raises NullPointerException
 * naming its resource.
 */
package com.fenrania.and.libapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kongzue.dialogx.util.views.BottomDialogScrollView;
import com.kongzue.dialogx.util.views.DialogXBaseRelativeLayout;
import com.kongzue.dialogx.util.views.MaxRelativeLayout;

import com.fenrania.and.libapp.R;

public final class DialogXBottomBinding implements ViewBinding {
    /**
     * 31 values decoded with key 1420 into the message prefix used when a child view is missing.
     */
    private static short[] encoded = {1473, 1509, 1535, 1535, 1509, 1506, 1515, 1452, 1534, 1513, 1533, 1529, 1509, 1534, 1513, 1512, 1452, 1530, 1509, 1513, 1531, 1452, 1531, 1509, 1528, 1508, 1452, 1477, 1480, 1462, 1452};
    /**
     * Each public field is assigned once in the constructor and typed to match its cast in bind.
     * Changing a view's class in the layout means changing both its field and its cast.
     */
    @NonNull
    public final MaxRelativeLayout background;
    @NonNull
    public final RelativeLayout boxBackground;
    @NonNull
    public final LinearLayout boxContent;
    @NonNull
    public final RelativeLayout boxCustom;
    @NonNull
    public final RelativeLayout boxList;
    @NonNull
    public final DialogXBaseRelativeLayout boxRoot;
    @NonNull
    public final TextView btnSelectNegative;
    @NonNull
    public final TextView btnSelectOther;
    @NonNull
    public final TextView btnSelectPositive;
    @NonNull
    public final ImageView imgTab;
    @NonNull
    public final BottomDialogScrollView scrollView;
    @NonNull
    public final TextView txtDialogTip;
    @NonNull
    public final TextView txtDialogTitle;
    /**
     * Same object as boxRoot; getRoot exposes it to meet the ViewBinding contract.
     */
    @NonNull
    private final DialogXBaseRelativeLayout root;

    /**
     * The parameter order must match the single call in bind, which passes the root both first and
     * as boxRoot.
     */
    private DialogXBottomBinding(@NonNull DialogXBaseRelativeLayout root, @NonNull MaxRelativeLayout background, @NonNull RelativeLayout boxBackground, @NonNull LinearLayout boxContent, @NonNull RelativeLayout boxCustom, @NonNull RelativeLayout boxList, @NonNull DialogXBaseRelativeLayout boxRoot, @NonNull TextView btnSelectNegative, @NonNull TextView btnSelectOther, @NonNull TextView btnSelectPositive, @NonNull ImageView imgTab, @NonNull BottomDialogScrollView scrollView, @NonNull TextView txtDialogTip, @NonNull TextView txtDialogTitle) {
        this.root = root;
        this.background = background;
        this.boxBackground = boxBackground;
        this.boxContent = boxContent;
        this.boxCustom = boxCustom;
        this.boxList = boxList;
        this.boxRoot = boxRoot;
        this.btnSelectNegative = btnSelectNegative;
        this.btnSelectOther = btnSelectOther;
        this.btnSelectPositive = btnSelectPositive;
        this.imgTab = imgTab;
        this.scrollView = scrollView;
        this.txtDialogTip = txtDialogTip;
        this.txtDialogTitle = txtDialogTitle;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public DialogXBaseRelativeLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static DialogXBottomBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent and no attaching.
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static DialogXBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated detached and attached later with addView, so attachToParent set to true
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.m_layout_dialogx_bottom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogXBottomBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so when a lookup returns null the throw below
        // reports that exact id. For example, with bkg, box_bkg and box_content present but
        // box_custom absent, id holds R.id.box_custom when the nested ifs fall through.
        int id = R.id.bkg;
        MaxRelativeLayout background = (MaxRelativeLayout) rootView.findViewById(id);
        if (background != null) {
            id = R.id.box_bkg;
            RelativeLayout boxBackground = (RelativeLayout) rootView.findViewById(id);
            if (boxBackground != null) {
                id = R.id.box_content;
                LinearLayout boxContent = (LinearLayout) rootView.findViewById(id);
                if (boxContent != null) {
                    id = R.id.box_custom;
                    RelativeLayout boxCustom = (RelativeLayout) rootView.findViewById(id);
                    if (boxCustom != null) {
                        id = R.id.box_list;
                        RelativeLayout boxList = (RelativeLayout) rootView.findViewById(id);
                        if (boxList != null) {
                            // The root needs no lookup and is cast directly, so the layout's top
                            // element must be a DialogXBaseRelativeLayout, or this throws
                            // ClassCastException.
                            DialogXBaseRelativeLayout boxRoot = (DialogXBaseRelativeLayout) rootView;
                            id = R.id.btn_selectNegative;
                            TextView btnSelectNegative = (TextView) rootView.findViewById(id);
                            if (btnSelectNegative != null) {
                                id = R.id.btn_selectOther;
                                TextView btnSelectOther = (TextView) rootView.findViewById(id);
                                if (btnSelectOther != null) {
                                    id = R.id.btn_selectPositive;
                                    TextView btnSelectPositive = (TextView) rootView.findViewById(id);
                                    if (btnSelectPositive != null) {
                                        id = R.id.img_tab;
                                        ImageView imgTab = (ImageView) rootView.findViewById(id);
                                        if (imgTab != null) {
                                            id = R.id.scrollView;
                                            BottomDialogScrollView scrollView = (BottomDialogScrollView) rootView.findViewById(id);
                                            if (scrollView != null) {
                                                id = R.id.txt_dialog_tip;
                                                TextView txtDialogTip = (TextView) rootView.findViewById(id);
                                                if (txtDialogTip != null) {
                                                    id = R.id.txt_dialog_title;
                                                    TextView txtDialogTitle = (TextView) rootView.findViewById(id);
                                                    if (txtDialogTitle != null) {
                                                        // Reached only when all twelve lookups are non-null;
                                                        // the root is passed twice, as root and as boxRoot.
                                                        return new DialogXBottomBinding(boxRoot, background, boxBackground, boxContent, boxCustom, boxList, boxRoot, btnSelectNegative, btnSelectOther, btnSelectPositive, imgTab, scrollView, txtDialogTip, txtDialogTitle);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed lookup ends here. The message is the decoded prefix followed by the
        // resource name of the id assigned last.
        throw new NullPointerException(decodeString(0, 31, 1420).concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * XORs each entry in [start, end) with key to rebuild the message text.
     */
    private static String decodeString(int start, int end, int key) {
        char[] chars = new char[end - start];
        for (int i = 0; i < end - start; i++) {
            chars[i] = (char) (encoded[start + i] ^ key);
        }
        return new String(chars);
    }
}
