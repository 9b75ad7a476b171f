/*
 * Gives typed access to R.layout.ac_home_modify_phone, a LinearLayout root with a TitleBar, a
 * LinearLayout, a RelativeLayout, two RecyclerViews and two TextViews. bind resolves all seven
 * children one by one and builds the binding only once every lookup succeeds. Any miss ends the
 * chain and throws a NullPointerException whose text is the decrypt output followed by the missing
 * id's resource name. inflate and inflateAndAttach both finish in bind.
 */
package com.fenrania.module.home.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenrania.and.libapp.view.TitleBar;
import com.fenrania.module.home.R;

public final class HomeModifyPhoneBinding implements ViewBinding {
    /**
     * Input to decrypt; each entry becomes one character of the error prefix after XOR with the
     * key.
     */
    private static short[] encodedChars = {7025, 6997, 6991, 6991, 6997, 6994, 7003, 6940, 6990, 7001, 6989, 6985, 6997, 6990, 7001, 7000, 6940, 6986, 6997, 7001, 6987, 6940, 6987, 6997, 6984, 6996, 6940, 7029, 7032, 6918, 6940};
    @NonNull
    public final TitleBar homeTitlebarModify;
    @NonNull
    public final LinearLayout llCommonPart;
    /**
     * Typed as RelativeLayout, so the view with id ll_pro_part must be one; bind casts it to that
     * class.
     */
    @NonNull
    public final RelativeLayout llProPart;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final RecyclerView rvHomeModifyLBrands;
    @NonNull
    public final RecyclerView rvHomeModifyRPhones;
    @NonNull
    public final TextView tvHomeCurrentPhonePro;
    @NonNull
    public final TextView tvHomeModifyCurrentPhone;

    /**
     * The two RecyclerView and two TextView parameters share types, so the compiler will not catch
     * swapped arguments; bind must pass them in the order rv_home_modify_l_brands,
     * rv_home_modify_r_phones, tv_home_current_phone_pro, tv_home_modify_current_phone to match
     * these assignments.
     */
    private HomeModifyPhoneBinding(@NonNull LinearLayout linearLayout, @NonNull TitleBar titleBar, @NonNull LinearLayout linearLayout2, @NonNull RelativeLayout relativeLayout, @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerView2, @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = linearLayout;
        this.homeTitlebarModify = titleBar;
        this.llCommonPart = linearLayout2;
        this.llProPart = relativeLayout;
        this.rvHomeModifyLBrands = recyclerView;
        this.rvHomeModifyRPhones = recyclerView2;
        this.tvHomeCurrentPhonePro = textView;
        this.tvHomeModifyCurrentPhone = textView2;
    }

    @NonNull
    public static HomeModifyPhoneBinding bind(@NonNull View view) {
        // Each lookup stores its id before searching, so if, say, the TitleBar and both layouts
        // are found but rv_home_modify_l_brands is not, the throw reports
        // R.id.rv_home_modify_l_brands and the later ids are never checked.
        int id = R.id.home_titlebar_modify;
        TitleBar titleBar = (TitleBar) view.findViewById(id);
        if (titleBar != null) {
            id = R.id.ll_common_part;
            LinearLayout linearLayout = (LinearLayout) view.findViewById(id);
            if (linearLayout != null) {
                id = R.id.ll_pro_part;
                RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(id);
                if (relativeLayout != null) {
                    id = R.id.rv_home_modify_l_brands;
                    RecyclerView recyclerView = (RecyclerView) view.findViewById(id);
                    if (recyclerView != null) {
                        id = R.id.rv_home_modify_r_phones;
                        RecyclerView recyclerView2 = (RecyclerView) view.findViewById(id);
                        if (recyclerView2 != null) {
                            id = R.id.tv_home_current_phone_pro;
                            TextView textView = (TextView) view.findViewById(id);
                            if (textView != null) {
                                id = R.id.tv_home_modify_current_phone;
                                TextView textView2 = (TextView) view.findViewById(id);
                                if (textView2 != null) {
                                    return new HomeModifyPhoneBinding((LinearLayout) view, titleBar, linearLayout, relativeLayout, recyclerView, recyclerView2, textView, textView2);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException(decrypt(0, 31, 6972).concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static HomeModifyPhoneBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateAndAttach(layoutInflater, null, false);
    }

    @NonNull
    public static HomeModifyPhoneBinding inflateAndAttach(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is used only for layout params here; attaching happens through addView when
        // attachToParent is true, which needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.ac_home_modify_phone, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Returns len - length characters; with the call in bind, that is all 31 entries.
     */
    private static String decrypt(int length, int len, int key) {
        char[] deryptedChars = new char[len - length];
        for (int i = 0; i < len - length; i++) {
            deryptedChars[i] = (char) (encodedChars[length + i] ^ key);
        }
        return new String(deryptedChars);
    }
}
