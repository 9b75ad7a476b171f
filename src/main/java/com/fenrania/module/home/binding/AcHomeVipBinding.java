/*
 * Abstract data-binding class for the VIP screen that exposes its ten child views as fields and a
 * bindable ViewModelHome. Every inflate and bind overload funnels into
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the ac_home_vip layout and casts
 * the result to this type. Those overloads use the default binding component unless one is passed.
 * setVipInfo is abstract, so a concrete subclass decides how a new model is stored and pushed into
 * the views.
 */
package com.fenrania.module.home.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.fenrania.and.libapp.view.TitleBar;
import com.fenrania.module.home.R;
import com.fenrania.module.home.viewmodel.ViewModelHome;
import com.ruffian.library.widget.RTextView;

public abstract class AcHomeVipBinding extends ViewDataBinding {
  /**
   * Marked bindable so layout expressions can read it; getVipInfo returns it and may return null
   * before setVipInfo has run.
   */
  @Bindable
  protected ViewModelHome vipInfo;

  @NonNull
  public final RTextView btnHomeCallbackSubmit;

  @NonNull
  public final ImageView btnHomeVipStatus;

  @NonNull
  public final TitleBar homeSettingVipTitlebar;

  @NonNull
  public final View icAvatorVip;

  @NonNull
  public final ShapeableImageView ivHomeVipAvator;

  @NonNull
  public final RecyclerView rvHomeVipBuyMenu;

  @NonNull
  public final RecyclerView rvHomeVipDesc;

  @NonNull
  public final TextView tvHomeVipNick;

  @NonNull
  public final RTextView tvHomeVipNickDesc;

  @NonNull
  public final TextView tvVipTitle;

  /**
   * _localFieldCount goes straight to the base class, which sizes its observer slots for
   * observable fields from it.
   */
  protected AcHomeVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RTextView btnHomeCallbackSubmit, ImageView btnHomeVipStatus, TitleBar homeSettingVipTitlebar,
      View icAvatorVip, ShapeableImageView ivHomeVipAvator, RecyclerView rvHomeVipBuyMenu,
      RecyclerView rvHomeVipDesc, TextView tvHomeVipNick, RTextView tvHomeVipNickDesc,
      TextView tvVipTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnHomeCallbackSubmit = btnHomeCallbackSubmit;
    this.btnHomeVipStatus = btnHomeVipStatus;
    this.homeSettingVipTitlebar = homeSettingVipTitlebar;
    this.icAvatorVip = icAvatorVip;
    this.ivHomeVipAvator = ivHomeVipAvator;
    this.rvHomeVipBuyMenu = rvHomeVipBuyMenu;
    this.rvHomeVipDesc = rvHomeVipDesc;
    this.tvHomeVipNick = tvHomeVipNick;
    this.tvHomeVipNickDesc = tvHomeVipNickDesc;
    this.tvVipTitle = tvVipTitle;
  }

  /**
   * Null is allowed, as the annotation states; the effect on the views is set by the implementing
   * subclass.
   */
  public abstract void setVipInfo(@Nullable ViewModelHome vipInfo);

  @Nullable
  public ViewModelHome getVipInfo() {
    return vipInfo;
  }

  @NonNull
  public static AcHomeVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcHomeVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcHomeVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only if the layout inflated is the one mapped to this binding type; root and
    // attachToRoot keep their usual LayoutInflater meaning.
    return (AcHomeVipBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ac_home_vip, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AcHomeVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (AcHomeVipBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ac_home_vip, null, false, component);
  }

  public static AcHomeVipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcHomeVipBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; the view must be the root of the ac_home_vip layout for the
    // cast to succeed.
    return (AcHomeVipBinding)ViewDataBinding.bind(component, view, R.layout.ac_home_vip);
  }
}
