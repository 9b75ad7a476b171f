/*
 * Holds typed references to the eleven views of the ac_home_callback layout and to its
 * LinearLayoutCompat root. inflate builds the view tree from the layout and passes it to bind.
 * bind looks up each child by resource id in a fixed order and builds the binding only when every
 * lookup succeeds. A failed lookup throws a NullPointerException whose message is a decoded prefix
 * joined with the resource name of the id that was not found. The constructor is private and every
 * field is final, so instances come only from inflate or bind.
 */
package com.fenrania.module.home.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.fenrania.and.libapp.view.TitleBar;
import com.fenrania.module.home.R;
import com.ruffian.library.widget.REditText;
import com.ruffian.library.widget.RTextView;

public final class AcHomeCallbackBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is typed as LinearLayoutCompat because bind casts the view it
     * receives to that type.
     */
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final RTextView btnHomeCallbackSubmit;

    @NonNull
    public final REditText edHomeUserCallback;

    @NonNull
    public final TitleBar homeSettingCallbackTitlebar;

    @NonNull
    public final RTextView homeUserSetCallbackType1;

    @NonNull
    public final RTextView homeUserSetCallbackType2;

    @NonNull
    public final RTextView homeUserSetCallbackType3;

    @NonNull
    public final ImageView icCallbackClose;

    @NonNull
    public final ImageView icCallbackImgOne;

    @NonNull
    public final LinearLayout llHomeCallType;

    @NonNull
    public final TextView tvCallBackType;

    @NonNull
    public final TextView tvCallBackType2;

    private AcHomeCallbackBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull RTextView btnHomeCallbackSubmit,
            @NonNull REditText edHomeUserCallback,
            @NonNull TitleBar homeSettingCallbackTitlebar,
            @NonNull RTextView homeUserSetCallbackType1,
            @NonNull RTextView homeUserSetCallbackType2,
            @NonNull RTextView homeUserSetCallbackType3,
            @NonNull ImageView icCallbackClose,
            @NonNull ImageView icCallbackImgOne,
            @NonNull LinearLayout llHomeCallType,
            @NonNull TextView tvCallBackType,
            @NonNull TextView tvCallBackType2) {
        this.rootView = rootView;
        this.btnHomeCallbackSubmit = btnHomeCallbackSubmit;
        this.edHomeUserCallback = edHomeUserCallback;
        this.homeSettingCallbackTitlebar = homeSettingCallbackTitlebar;
        this.homeUserSetCallbackType1 = homeUserSetCallbackType1;
        this.homeUserSetCallbackType2 = homeUserSetCallbackType2;
        this.homeUserSetCallbackType3 = homeUserSetCallbackType3;
        this.icCallbackClose = icCallbackClose;
        this.icCallbackImgOne = icCallbackImgOne;
        this.llHomeCallType = llHomeCallType;
        this.tvCallBackType = tvCallBackType;
        this.tvCallBackType2 = tvCallBackType2;
    }

    @NonNull
    @Override
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static AcHomeCallbackBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root takes no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AcHomeCallbackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params from
        // parent, while attaching is left to the explicit addView below, so the root is added at
        // most once.
        View root = inflater.inflate(R.layout.ac_home_callback, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AcHomeCallbackBinding bind(@NonNull View rootView) {

        // id is reassigned before each lookup, so when a branch fails it still holds the id of the
        // first view not found, which the error message below reports. findViewById searches the
        // whole subtree of rootView, not only its direct children.
        int id = R.id.btn_home_callback_submit;
        RTextView btnHomeCallbackSubmit = rootView.findViewById(id);
        if (btnHomeCallbackSubmit != null) {
            id = R.id.ed_home_user_callback;
            REditText edHomeUserCallback = rootView.findViewById(id);
            if (edHomeUserCallback != null) {
                id = R.id.home_setting_callback_titlebar;
                TitleBar homeSettingCallbackTitlebar = rootView.findViewById(id);
                if (homeSettingCallbackTitlebar != null) {
                    id = R.id.home_user_set_callback_type1;
                    RTextView homeUserSetCallbackType1 = rootView.findViewById(id);
                    if (homeUserSetCallbackType1 != null) {
                        id = R.id.home_user_set_callback_type2;
                        RTextView homeUserSetCallbackType2 = rootView.findViewById(id);
                        if (homeUserSetCallbackType2 != null) {
                            id = R.id.home_user_set_callback_type3;
                            RTextView homeUserSetCallbackType3 = rootView.findViewById(id);
                            if (homeUserSetCallbackType3 != null) {
                                id = R.id.ic_callback_close;
                                ImageView icCallbackClose = rootView.findViewById(id);
                                if (icCallbackClose != null) {
                                    id = R.id.ic_callback_img_one;
                                    ImageView icCallbackImgOne = rootView.findViewById(id);
                                    if (icCallbackImgOne != null) {
                                        id = R.id.ll_home_call_type;
                                        LinearLayout llHomeCallType = rootView.findViewById(id);
                                        if (llHomeCallType != null) {
                                            id = R.id.tv_call_back_type;
                                            TextView tvCallBackType = rootView.findViewById(id);
                                            if (tvCallBackType != null) {
                                                id = R.id.tv_call_back_type2;
                                                TextView tvCallBackType2 = rootView.findViewById(id);
                                                if (tvCallBackType2 != null) {
                                                    // The cast throws ClassCastException if rootView is
                                                    // not a LinearLayoutCompat, so bind only fits roots
                                                    // built from this layout.
                                                    return new AcHomeCallbackBinding((LinearLayoutCompat) rootView,
                                                            btnHomeCallbackSubmit, edHomeUserCallback,
                                                            homeSettingCallbackTitlebar,
                                                            homeUserSetCallbackType1, homeUserSetCallbackType2,
                                                            homeUserSetCallbackType3, icCallbackClose,
                                                            icCallbackImgOne, llHomeCallType, tvCallBackType,
                                                            tvCallBackType2);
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
        // Reached only when some lookup returned null; getResourceName turns the failing int id
        // into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // decodeString(0, 31, 6191) rebuilds a 31-character prefix from encodedChars indices 0 to
        // 30.
        throw new NullPointerException(decodeString(0, 31, 6191).concat(missingId));
    }
    /**
     * Each element is a character XORed with a key, so the array is only meaningful together with
     * the key passed to decodeString.
     */
    private static short[] encodedChars = {6242, 6214, 6236, 6236, 6214, 6209, 6216, 6159, 6237, 6218, 6238, 6234, 6214, 6237, 6218, 6219, 6159, 6233, 6214, 6218, 6232, 6159, 6232, 6214, 6235, 6215, 6159, 6246, 6251, 6165
        , 6159};

    /**
     * Returns end - start characters, each being encodedChars[start + i] XORed with xor and
     * narrowed to char; start 0 and end 31 give 31 characters. A range that runs past the array
     * throws ArrayIndexOutOfBoundsException.
     */
    private static String decodeString(int start, int end, int xor) {
        char[] chars = new char[end - start];
        for (int i = 0; i < end - start; i++) {
            chars[i] = (char) (encodedChars[start + i] ^ xor);
        }
        return new String(chars);
    }
}
