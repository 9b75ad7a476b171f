/*
 * View binding for act_login_layout, whose root is a LinearLayoutCompat. Both inflate overloads
 * build the view tree and pass its root to bind. bind looks up fourteen child views by id and
 * gives them, with the root, to the private constructor. bind stops at the first view it cannot
 * find and throws a NullPointerException that names that view's resource, so a built instance
 * never holds a null field.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lihang.ShadowLayout;
import com.fenrania.and.libapp.view.SmoothCheckBox;
import com.fenrania.module.login.R;
import com.ruffian.library.widget.REditText;
import com.ruffian.library.widget.RTextView;

public final class ActLoginBinding implements ViewBinding {
  /**
   * Typed as the layout's root class and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView loginBtnFacebook;

  @NonNull
  public final TextView loginBtnGetCode;

  @NonNull
  public final TextView loginBtnLocNum;

  @NonNull
  public final ShadowLayout loginBtnLogin;

  @NonNull
  public final AppCompatImageView loginBtnSwitch;

  @NonNull
  public final TextView loginBtnTwitter;

  @NonNull
  public final TextView loginBtnWx;

  @NonNull
  public final REditText loginEdInputPhone;

  @NonNull
  public final REditText loginEdInputcode;

  @NonNull
  public final ConstraintLayout loginLlBottomLl;

  @NonNull
  public final LinearLayoutCompat loginLlUserPrivate;

  @NonNull
  public final SmoothCheckBox loginProtocolAgreeCheck;

  @NonNull
  public final TextView loginTvAgree;

  @NonNull
  public final RTextView loginTvLogin;

  /**
   * Private, so every instance comes from bind, which has already null-checked each argument.
   */
  private ActLoginBinding(@NonNull LinearLayoutCompat rootView, @NonNull TextView loginBtnFacebook,
      @NonNull TextView loginBtnGetCode, @NonNull TextView loginBtnLocNum, @NonNull ShadowLayout loginBtnLogin,
      @NonNull AppCompatImageView loginBtnSwitch, @NonNull TextView loginBtnTwitter,
      @NonNull TextView loginBtnWx, @NonNull REditText loginEdInputPhone, @NonNull REditText loginEdInputcode,
      @NonNull ConstraintLayout loginLlBottomLl, @NonNull LinearLayoutCompat loginLlUserPrivate,
      @NonNull SmoothCheckBox loginProtocolAgreeCheck, @NonNull TextView loginTvAgree,
      @NonNull RTextView loginTvLogin) {
    this.rootView = rootView;
    this.loginBtnFacebook = loginBtnFacebook;
    this.loginBtnGetCode = loginBtnGetCode;
    this.loginBtnLocNum = loginBtnLocNum;
    this.loginBtnLogin = loginBtnLogin;
    this.loginBtnSwitch = loginBtnSwitch;
    this.loginBtnTwitter = loginBtnTwitter;
    this.loginBtnWx = loginBtnWx;
    this.loginEdInputPhone = loginEdInputPhone;
    this.loginEdInputcode = loginEdInputcode;
    this.loginLlBottomLl = loginLlBottomLl;
    this.loginLlUserPrivate = loginLlUserPrivate;
    this.loginProtocolAgreeCheck = loginProtocolAgreeCheck;
    this.loginTvAgree = loginTvAgree;
    this.loginTvLogin = loginTvLogin;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflates unattached and then adds the root by hand, so bind receives the layout's own
    // root and not the parent. The parent is still passed so that layout params are generated for
    // it.
    View root = inflater.inflate(R.layout.act_login_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // A break leaves the block with id still holding the view that was not found. This skips the
    // return and falls through to the error path.
    missingId: {
      id = R.id.login_btn_facebook;
      // findViewById searches the whole subtree, so these views need not be direct children of the
      // root.
      TextView loginBtnFacebook = rootView.findViewById(id);
      if (loginBtnFacebook == null) {
        break missingId;
      }

      id = R.id.login_btn_get_code;
      TextView loginBtnGetCode = rootView.findViewById(id);
      if (loginBtnGetCode == null) {
        break missingId;
      }

      id = R.id.login_btn_loc_num;
      TextView loginBtnLocNum = rootView.findViewById(id);
      if (loginBtnLocNum == null) {
        break missingId;
      }

      id = R.id.login_btn_login;
      ShadowLayout loginBtnLogin = rootView.findViewById(id);
      if (loginBtnLogin == null) {
        break missingId;
      }

      id = R.id.login_btn_switch;
      AppCompatImageView loginBtnSwitch = rootView.findViewById(id);
      if (loginBtnSwitch == null) {
        break missingId;
      }

      id = R.id.login_btn_twitter;
      TextView loginBtnTwitter = rootView.findViewById(id);
      if (loginBtnTwitter == null) {
        break missingId;
      }

      id = R.id.login_btn_wx;
      TextView loginBtnWx = rootView.findViewById(id);
      if (loginBtnWx == null) {
        break missingId;
      }

      id = R.id.login_ed_input_phone;
      REditText loginEdInputPhone = rootView.findViewById(id);
      if (loginEdInputPhone == null) {
        break missingId;
      }

      id = R.id.login_ed_inputcode;
      REditText loginEdInputcode = rootView.findViewById(id);
      if (loginEdInputcode == null) {
        break missingId;
      }

      id = R.id.login_ll_bottom_ll;
      ConstraintLayout loginLlBottomLl = rootView.findViewById(id);
      if (loginLlBottomLl == null) {
        break missingId;
      }

      id = R.id.login_ll_user_private;
      LinearLayoutCompat loginLlUserPrivate = rootView.findViewById(id);
      if (loginLlUserPrivate == null) {
        break missingId;
      }

      id = R.id.login_protocol_agree_check;
      SmoothCheckBox loginProtocolAgreeCheck = rootView.findViewById(id);
      if (loginProtocolAgreeCheck == null) {
        break missingId;
      }

      id = R.id.login_tv_agree;
      TextView loginTvAgree = rootView.findViewById(id);
      if (loginTvAgree == null) {
        break missingId;
      }

      id = R.id.login_tv_login;
      RTextView loginTvLogin = rootView.findViewById(id);
      if (loginTvLogin == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayoutCompat.
      return new ActLoginBinding((LinearLayoutCompat) rootView, loginBtnFacebook, loginBtnGetCode,
          loginBtnLocNum, loginBtnLogin, loginBtnSwitch, loginBtnTwitter, loginBtnWx,
          loginEdInputPhone, loginEdInputcode, loginLlBottomLl, loginLlUserPrivate,
          loginProtocolAgreeCheck, loginTvAgree, loginTvLogin);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(decodeString(0, 31, 772).concat(missingId));
  }
  private static short[] encodedChars = {841, 877, 887, 887, 877, 874, 867, 804, 886, 865, 885, 881, 877, 886, 865, 864, 804, 882, 877, 865, 883, 804, 883, 877, 880, 876, 804, 845, 832, 830, 804};

  // XOR-decodes encodedChars[st, ed) with the given key.
  private static String decodeString(int st, int ed, int key) {
    // Each short is XOR-ed with key and narrowed to a char, so the 31 stored values give one
    // 31-character prefix.
    char[] cas = new char[ed -st];
    for (int i = 0; i < ed -st; i++) {
        cas[i] = (char) (encodedChars[st + i] ^ key);
    }
    return new String(cas);
  }
}
