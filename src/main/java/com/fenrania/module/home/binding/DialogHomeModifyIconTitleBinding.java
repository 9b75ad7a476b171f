/*
 * Holds the views of the dialog used to edit an icon's title: a text field for the name, a
 * RecyclerView of icons, a reset-all control and OK and cancel buttons, all under a LinearLayout
 * root. Layout inflation and binding are split so the same bind step serves both freshly inflated
 * and existing roots. bind resolves the five children in a fixed order and throws as soon as one
 * id is missing, reporting that id's resource name. The fields are final and set once in the
 * private constructor, so the binding never changes after bind returns.
 */
package com.fenrania.module.home.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrania.module.home.R;
import com.ruffian.library.widget.RTextView;

import androidx.viewbinding.ViewBinding;

public final class DialogHomeModifyIconTitleBinding implements ViewBinding {
    /**
     * Encoded characters for the exception message prefix, read only by decodeString with the key
     * given where the exception is thrown.
     */
    private static short[] encodedStrings =new short[]  {3493, 3457, 3483, 3483, 3457, 3462, 3471, 3528, 3482, 3469, 3481, 3485, 3457, 3482, 3469, 3468, 3528, 3486, 3457, 3469, 3487, 3528, 3487, 3457, 3484, 3456, 3528, 3489, 3500, 3538, 3528, };

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RTextView cancelButton;

    @NonNull
    public final AppCompatEditText editName;

    @NonNull
    public final RTextView okButton;

    @NonNull
    public final TextView resetAllButton;

    @NonNull
    public final RecyclerView iconList;

    /**
     * Called only from bind after all five lookups have succeeded, which is why every parameter
     * can be marked non-null.
     */
    private DialogHomeModifyIconTitleBinding(@NonNull LinearLayout rootView,
            @NonNull RTextView dgHomeEdCancelBtn, @NonNull AppCompatEditText dgHomeEdEditName,
            @NonNull RTextView dgHomeEdOkBtn, @NonNull TextView dgHomeEdResetAllBtn,
            @NonNull RecyclerView dgHomeRvIcons) {
        this.rootView = rootView;
        this.cancelButton = dgHomeEdCancelBtn;
        this.editName = dgHomeEdEditName;
        this.okButton = dgHomeEdOkBtn;
        this.resetAllButton = dgHomeEdResetAllBtn;
        this.iconList = dgHomeRvIcons;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogHomeModifyIconTitleBinding bind(@NonNull View rootView) {
        // Reassigned before each lookup so that, on a null result, the break leaves the block with
        // the id of exactly the view that was not found.
        int id;
        missingId: {
            id = R.id.dg_home_ed_cancel_btn;
            RTextView dgHomeEdCancelBtn = rootView.findViewById(id);
            if (dgHomeEdCancelBtn == null) {
                break missingId;
            }

            id = R.id.dg_home_ed_edit_name;
            AppCompatEditText dgHomeEdEditName = rootView.findViewById(id);
            if (dgHomeEdEditName == null) {
                break missingId;
            }

            id = R.id.dg_home_ed_ok_btn;
            RTextView dgHomeEdOkBtn = rootView.findViewById(id);
            if (dgHomeEdOkBtn == null) {
                break missingId;
            }

            // The reset-all control is looked up as a plain TextView, unlike the OK and cancel
            // buttons, which are RTextView.
            id = R.id.dg_home_ed_reset_all_btn;
            TextView dgHomeEdResetAllBtn = rootView.findViewById(id);
            if (dgHomeEdResetAllBtn == null) {
                break missingId;
            }

            id = R.id.dg_home_rv_icons;
            RecyclerView dgHomeRvIcons = rootView.findViewById(id);
            if (dgHomeRvIcons == null) {
                break missingId;
            }

            // Casts the root to LinearLayout; a root of another type fails here with
            // ClassCastException rather than with the missing-view message.
            return new DialogHomeModifyIconTitleBinding((LinearLayout) rootView, dgHomeEdCancelBtn,
                    dgHomeEdEditName, dgHomeEdOkBtn, dgHomeEdResetAllBtn, dgHomeRvIcons);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The prefix is the 31 decoded entries 0 to 30; the missing id's resource name follows it.
        throw new NullPointerException(decodeString(0, 31, 3560).concat(missingId));
    }

    @NonNull
    public static DialogHomeModifyIconTitleBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the view gets no layout parameters from a parent and is never
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogHomeModifyIconTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view itself; when attachToParent is true the root is
        // added to parent afterwards, and either way the inflated root, not the parent, is what
        // gets bound.
        View root = inflater.inflate(R.layout.dialog_home_modify_icon_title_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Produces one char per entry in the range start to end minus one by XORing the stored value
     * with key; for start 0 and end 31 that is 31 characters.
     */
    private static String decodeString(int start, int end, int key) {
        char[] chars = new char[end - start];
        for (int index = 0; index < end - start; index++) {
            chars[index] = (char) (encodedStrings[start + index] ^ key);
        }
        return new String(chars);
    }
}
