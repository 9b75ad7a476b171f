/*
 * Declares the data-binding holder for the item_home_mutl_installed_app_layout layout, exposing
 * eleven views of a list item as final fields. The static bind and inflate overloads fill in the
 * default binding component where none is given. They then call ViewDataBinding.bind or
 * inflateInternal with this layout's id and cast the result to this type. A concrete subclass
 * passes the views to the protected constructor, which hands the root and component to
 * ViewDataBinding and stores each view.
 */
package com.fenrania.module.home.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.ruffian.library.widget.RTextView;

/**
 * Abstract so the library can return a concrete subclass; none of the static methods here
 * construct an instance directly.
 */
public abstract class ItemHomeMutlInstalledAppBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final View actionLeft;

    @androidx.annotation.NonNull
    public final LinearLayout actionLl;

    @androidx.annotation.NonNull
    public final View actionRight;

    @androidx.annotation.NonNull
    public final ConstraintLayout itemHomeInstalledRoot;

    @androidx.annotation.NonNull
    public final TextView itemTvAdd;

    @androidx.annotation.NonNull
    public final TextView itemTvCount;

    @androidx.annotation.NonNull
    public final TextView itemTvJia;

    @androidx.annotation.NonNull
    public final RTextView itemTvJian;

    @androidx.annotation.NonNull
    public final ShapeableImageView ivAppIcon;

    @androidx.annotation.NonNull
    public final LinearLayoutCompat llMultFrame;

    @androidx.annotation.NonNull
    public final AppCompatTextView tvAppName;

    /**
     * _localFieldCount tells ViewDataBinding how many observable fields to track. Each view
     * argument is stored as given in the field of the same name.
     */
    protected ItemHomeMutlInstalledAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                              View actionLeft, LinearLayout actionLl, View actionRight,
                                              ConstraintLayout itemHomeInstalledRoot, TextView itemTvAdd,
                                              TextView itemTvCount, TextView itemTvJia, RTextView itemTvJian,
                                              ShapeableImageView ivAppIcon, LinearLayoutCompat llMultFrame,
                                              AppCompatTextView tvAppName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionLeft = actionLeft;
        this.actionLl = actionLl;
        this.actionRight = actionRight;
        this.itemHomeInstalledRoot = itemHomeInstalledRoot;
        this.itemTvAdd = itemTvAdd;
        this.itemTvCount = itemTvCount;
        this.itemTvJia = itemTvJia;
        this.itemTvJian = itemTvJian;
        this.ivAppIcon = ivAppIcon;
        this.llMultFrame = llMultFrame;
        this.tvAppName = tvAppName;
    }

    public static ItemHomeMutlInstalledAppBinding bind(@androidx.annotation.NonNull View view) {
        // Uses the component set through DataBindingUtil.setDefaultComponent, which may be null.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemHomeMutlInstalledAppBinding bind(@androidx.annotation.NonNull View view,
                                                       @androidx.annotation.Nullable Object component) {
        // The library picks the binding for this layout id and attaches it to view, and the cast
        // narrows its result to this type.
        return (ItemHomeMutlInstalledAppBinding) ViewDataBinding.bind(component, view, com.fenrania.module.home.R.layout.item_home_mutl_installed_app_layout);
    }

    @androidx.annotation.NonNull
    public static ItemHomeMutlInstalledAppBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static ItemHomeMutlInstalledAppBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                                          @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component and delegates to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static ItemHomeMutlInstalledAppBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                                          @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
                                                          @androidx.annotation.Nullable Object component) {
        // inflateInternal inflates the layout with root as parent, attaches it when attachToRoot
        // is true, and returns the binding the library creates for it.
        return (ItemHomeMutlInstalledAppBinding) ViewDataBinding.inflateInternal(inflater, com.fenrania.module.home.R.layout.item_home_mutl_installed_app_layout, root, attachToRoot, component);
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static ItemHomeMutlInstalledAppBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                                          @androidx.annotation.Nullable Object component) {
        // Same as the overload above with no parent and no attaching, so the inflated root carries
        // no parent layout params.
        return (ItemHomeMutlInstalledAppBinding) ViewDataBinding.inflateInternal(inflater, com.fenrania.module.home.R.layout.item_home_mutl_installed_app_layout, null, false, component);
    }
}
