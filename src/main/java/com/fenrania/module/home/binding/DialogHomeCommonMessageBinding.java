/*
 * Wraps the common message dialog layout, whose LinearLayout root holds a title, a content text
 * and cancel and OK buttons, so callers reach each view through a final field instead of repeated
 * lookups. The inflate overloads inflate the layout and then hand the root to bind, and bind can
 * also be called on a root inflated elsewhere. bind looks up every child by id and throws a
 * NullPointerException naming the first id it cannot find, so a binding is only ever built with
 * all four views present.
 */
package com.fenrania.module.home.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenrania.module.home.R;
import com.ruffian.library.widget.RTextView;

import androidx.viewbinding.ViewBinding;

public final class DialogHomeCommonMessageBinding implements ViewBinding {
    /**
     * Character codes for the prefix of the missing-view message; they become text only through
     * decodeString, which XORs each entry with the key passed at the throw site.
     */
    private static short[] encodedStrings =new short[]  {1771, 1743, 1749, 1749, 1743, 1736, 1729, 1670, 1748, 1731, 1751, 1747, 1743, 1748, 1731, 1730, 1670, 1744, 1743, 1731, 1745, 1670, 1745, 1743, 1746, 1742, 1670, 1775, 1762, 1692, 1670, };

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RTextView cancelButton;

    @NonNull
    public final RTextView okButton;

    @NonNull
    public final TextView content;

    @NonNull
    public final TextView title;

    /**
     * Private so that instances come only from bind, which has already checked every argument for
     * null.
     */
    private DialogHomeCommonMessageBinding(@NonNull LinearLayout rootView,
            @NonNull RTextView dgHomeCommonCancleBtn, @NonNull RTextView dgHomeCommonOkBtn,
            @NonNull TextView dialogHomeCommonContent, @NonNull TextView dialogHomeCommonTitle) {
        this.rootView = rootView;
        this.cancelButton = dgHomeCommonCancleBtn;
        this.okButton = dgHomeCommonOkBtn;
        this.content = dialogHomeCommonContent;
        this.title = dialogHomeCommonTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogHomeCommonMessageBinding bind(@NonNull View rootView) {
        // Tracks the id currently being looked up; when a lookup returns null the labeled block is
        // left with id still naming that view, which the code after the block reports.
        int id;
        missingId: {
            id = R.id.dg_home_common_cancle_btn;
            RTextView dgHomeCommonCancleBtn = rootView.findViewById(id);
            if (dgHomeCommonCancleBtn == null) {
                break missingId;
            }

            id = R.id.dg_home_common_ok_btn;
            RTextView dgHomeCommonOkBtn = rootView.findViewById(id);
            if (dgHomeCommonOkBtn == null) {
                break missingId;
            }

            id = R.id.dialog_home_common_content;
            TextView dialogHomeCommonContent = rootView.findViewById(id);
            if (dialogHomeCommonContent == null) {
                break missingId;
            }

            id = R.id.dialog_home_common_title;
            TextView dialogHomeCommonTitle = rootView.findViewById(id);
            if (dialogHomeCommonTitle == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a LinearLayout; any other root type raises
            // ClassCastException here.
            return new DialogHomeCommonMessageBinding((LinearLayout) rootView, dgHomeCommonCancleBtn,
                    dgHomeCommonOkBtn, dialogHomeCommonContent, dialogHomeCommonTitle);
        }
        // Turns the failing numeric id back into its resource name so the exception says which
        // view was absent.
        String missingId = rootView.getResources().getResourceName(id);
        // Decodes entries 0 to 30 into a 31-character prefix and appends the resource name of the
        // missing id.
        throw new NullPointerException(decodeString(0, 31, 1702).concat(missingId));
    }

    @NonNull
    public static DialogHomeCommonMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogHomeCommonMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still lets a non-null parent supply layout parameters,
        // and the manual attach below keeps the returned root equal to the inflated view itself.
        View root = inflater.inflate(R.layout.dialog_home_common_message_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Builds end minus start characters, each the encoded entry at the same offset XORed with key
     * and narrowed to char; with start 0 and end 31 it reads entries 0 through 30.
     */
    private static String decodeString(int start, int end, int key) {
        char[] chars = new char[end - start];
        for (int index = 0; index < end - start; index++) {
            chars[index] = (char) (encodedStrings[start + index] ^ key);
        }
        return new String(chars);
    }
}
