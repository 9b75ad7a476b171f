/*
 * Declares the data-binding base type for frag_home_user_layout: public final fields for the views
 * the layout exposes, plus a protected viewModel slot that a subclass fills through setViewModel.
 * Every static inflate and bind entry point goes to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout id. When no component is given, DataBindingUtil's default
 * component is used. The library decides which concrete subclass instance is returned, and callers
 * work with it through this type.
 */
package com.fenrania.module.home.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.fenrania.module.home.R;
import com.fenrania.module.home.viewmodel.ViewModelHome;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public abstract class FragHomeUserBinding extends ViewDataBinding {

    /**
     * Written by the subclass's setViewModel and read back by getViewModel; it stays null until a
     * view model is set.
     */
    @Bindable
    protected ViewModelHome viewModel;

    @NonNull
    public final ImageView btnHomeUserVip;

    @NonNull
    public final RLinearLayout homeUserLlCallback;

    @NonNull
    public final RLinearLayout homeUserLlLanguage;

    @NonNull
    public final RLinearLayout homeUserLlPermission;

    @NonNull
    public final LinearLayoutCompat homeUserLlQuestion;

    @NonNull
    public final RLinearLayout homeUserLlSetting;

    @NonNull
    public final ImageView icAvatorVip;

    @NonNull
    public final ShapeableImageView ivHomeUserAvator;

    @NonNull
    public final TextView tvHomeUserCallback;

    @NonNull
    public final TextView tvHomeUserFaq;

    @NonNull
    public final TextView tvHomeUserLanguage;

    @NonNull
    public final TextView tvHomeUserNick;

    @NonNull
    public final RTextView tvHomeUserNickDesc;

    @NonNull
    public final TextView tvHomeUserPermission;

    @NonNull
    public final TextView tvHomeUserSetting;

    /**
     * _localFieldCount tells ViewDataBinding how many observable slots the subclass will register.
     * The argument homeUserLlLaugage is stored in the field homeUserLlLanguage.
     */
    protected FragHomeUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView btnHomeUserVip, RLinearLayout homeUserLlCallback,
            RLinearLayout homeUserLlLaugage, RLinearLayout homeUserLlPermission,
            LinearLayoutCompat homeUserLlQuestion, RLinearLayout homeUserLlSetting,
            ImageView icAvatorVip, ShapeableImageView ivHomeUserAvator,
            TextView tvHomeUserCallback, TextView tvHomeUserFaq, TextView tvHomeUserLanguage,
            TextView tvHomeUserNick, RTextView tvHomeUserNickDesc, TextView tvHomeUserPermission,
            TextView tvHomeUserSetting) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnHomeUserVip = btnHomeUserVip;
        this.homeUserLlCallback = homeUserLlCallback;
        this.homeUserLlLanguage = homeUserLlLaugage;
        this.homeUserLlPermission = homeUserLlPermission;
        this.homeUserLlQuestion = homeUserLlQuestion;
        this.homeUserLlSetting = homeUserLlSetting;
        this.icAvatorVip = icAvatorVip;
        this.ivHomeUserAvator = ivHomeUserAvator;
        this.tvHomeUserCallback = tvHomeUserCallback;
        this.tvHomeUserFaq = tvHomeUserFaq;
        this.tvHomeUserLanguage = tvHomeUserLanguage;
        this.tvHomeUserNick = tvHomeUserNick;
        this.tvHomeUserNickDesc = tvHomeUserNickDesc;
        this.tvHomeUserPermission = tvHomeUserPermission;
        this.tvHomeUserSetting = tvHomeUserSetting;
    }

    /**
     * FragHomeUserBindingImpl implements this by storing the value, marking its bindings dirty and
     * requesting a rebind; null is accepted and clears the view model.
     */
    public abstract void setViewModel(@Nullable ViewModelHome viewModel);

    @Nullable
    public ViewModelHome getViewModel() {
        return viewModel;
    }

    @NonNull
    public static FragHomeUserBinding inflate(@NonNull LayoutInflater inflater) {
        // Chains to the component overload below, which inflates with a null parent and no
        // attachment.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragHomeUserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the component overload but with the default component, so the caller controls
        // only the parent and whether to attach.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragHomeUserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // inflateInternal inflates the layout and returns the binding created for it, which is
        // then cast to this type.
        return ViewDataBinding.inflateInternal(inflater, R.layout.frag_home_user_layout, root,
                attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragHomeUserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null root and false attachToRoot mean the returned binding's root has no parent and no
        // parent layout params.
        return ViewDataBinding.inflateInternal(inflater, R.layout.frag_home_user_layout, null, false,
                component);
    }

    public static FragHomeUserBinding bind(@NonNull View view) {
        // Binds an already inflated view of this layout using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragHomeUserBinding bind(@NonNull View view,
            @Nullable Object component) {
        // ViewDataBinding.bind is keyed on this layout id; the result is cast because the library
        // returns the generic binding type.
        return (FragHomeUserBinding) ViewDataBinding.bind(component, view, R.layout.frag_home_user_layout);
    }
}
