/*
 * Abstract data binding for dialog_login_google_bottom that exposes seven of the layout's views as
 * final fields. The static inflate and bind overloads either use DataBindingUtil's default
 * component or take one explicitly. All of them end in ViewDataBinding's inflateInternal or bind,
 * which resolve the concrete class through the data binding mapper. For this layout,
 * DataBinderMapperImpl.getDataBinder supplies DialogLoginGoogleBottomBindingImpl.
 */
package com.fenrania.module.login.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lihang.ShadowLayout;
import com.fenrania.and.libapp.view.SmoothCheckBox;
import com.fenrania.module.login.R;
import com.ruffian.library.widget.RTextView;

public abstract class DialogLoginGoogleBottomBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView dialogLoginBtnClose;

  @NonNull
  public final View dialogLoginSpace;

  @NonNull
  public final ShadowLayout loginBtnLogin;

  @NonNull
  public final LinearLayoutCompat loginLlUserPrivate;

  @NonNull
  public final SmoothCheckBox loginProtocolAgreeCheck;

  @NonNull
  public final TextView loginTvAgree;

  @NonNull
  public final RTextView loginTvLogin;

  /**
   * Protected so that only subclasses build it; _localFieldCount is forwarded to ViewDataBinding,
   * and the Impl passes 0.
   */
  protected DialogLoginGoogleBottomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView dialogLoginBtnClose, View dialogLoginSpace, ShadowLayout loginBtnLogin,
      LinearLayoutCompat loginLlUserPrivate, SmoothCheckBox loginProtocolAgreeCheck,
      TextView loginTvAgree, RTextView loginTvLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogLoginBtnClose = dialogLoginBtnClose;
    this.dialogLoginSpace = dialogLoginSpace;
    this.loginBtnLogin = loginBtnLogin;
    this.loginLlUserPrivate = loginLlUserPrivate;
    this.loginProtocolAgreeCheck = loginProtocolAgreeCheck;
    this.loginTvAgree = loginTvAgree;
    this.loginTvLogin = loginTvLogin;
  }

  @NonNull
  public static DialogLoginGoogleBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the globally set default component, which is null if none was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogLoginGoogleBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must carry the tag that getDataBinder compares. A view with no tag causes a
   * RuntimeException, and a view with any other tag causes an IllegalArgumentException.
   */
  public static DialogLoginGoogleBottomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogLoginGoogleBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The fixed layout id ties every inflate overload to dialog_login_google_bottom, and the
    // generic return is taken as this type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_login_google_bottom, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogLoginGoogleBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_login_google_bottom, null, false, component);
  }

  @Deprecated
  public static DialogLoginGoogleBottomBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the mapper returns DialogLoginGoogleBottomBindingImpl for this layout
    // id.
    return (DialogLoginGoogleBottomBinding)bind(component, view, R.layout.dialog_login_google_bottom);
  }
}
