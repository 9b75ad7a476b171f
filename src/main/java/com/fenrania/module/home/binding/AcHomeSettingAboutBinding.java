/*
 * Wraps the views of the ac_home_setting_about_layout layout, whose root is a LinearLayoutCompat,
 * in typed fields. The inflate methods create the tree and delegate to bind. bind resolves the
 * title bar, the LinearLayoutCompat and the two RLinearLayouts in a fixed order, and it either
 * returns a fully populated binding or throws. The error message joins a prefix that decode
 * rebuilds from encodedChars with the resource name of the first id that could not be found.
 */
package com.fenrania.module.home.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.fenrania.and.libapp.view.TitleBar;
import com.fenrania.module.home.R;
import com.ruffian.library.widget.RLinearLayout;

public final class AcHomeSettingAboutBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Static and shared by every call to decode; it is assigned in the static initializer before
   * bind can ever run.
   */
  private static short[] encodedChars;

  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TitleBar homeSettingAboutTitlebar;

  @NonNull
  public final LinearLayoutCompat homeUserAboutLlOther;

  @NonNull
  public final RLinearLayout homeUserAboutLlPrivacy;

  @NonNull
  public final RLinearLayout homeUserAboutLlServices;

  private AcHomeSettingAboutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TitleBar homeSettingAboutTitlebar,
      @NonNull LinearLayoutCompat homeUserAboutLlOther,
      @NonNull RLinearLayout homeUserAboutLlPrivacy,
      @NonNull RLinearLayout homeUserAboutLlServices) {
    this.rootView = rootView;
    this.homeSettingAboutTitlebar = homeSettingAboutTitlebar;
    this.homeUserAboutLlOther = homeUserAboutLlOther;
    this.homeUserAboutLlPrivacy = homeUserAboutLlPrivacy;
    this.homeUserAboutLlServices = homeUserAboutLlServices;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AcHomeSettingAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling inflateAttached with no parent and no attachment.
    return inflateAttached(inflater, null, false);
  }

  @NonNull
  public static AcHomeSettingAboutBinding inflateAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching through the inflater is never requested; a supplied parent only shapes the root's
    // LayoutParams.
    View root = inflater.inflate(R.layout.ac_home_setting_about_layout, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true fails on this call, so callers that attach
      // must supply a container.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcHomeSettingAboutBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the shared error path below.
    int id;
    // Each null result breaks out of this labeled block, skipping the constructor and reaching the
    // shared throw with id still set to the failed lookup.
    missingId: {
      id = R.id.home_setting_about_titlebar;
      TitleBar homeSettingAboutTitlebar = rootView.findViewById(id);
      if (homeSettingAboutTitlebar == null) {
        break missingId;
      }

      // Example: if the title bar is found but this lookup returns null, the error names
      // home_user_about_ll_other and the two RLinearLayouts are never searched.
      id = R.id.home_user_about_ll_other;
      LinearLayoutCompat homeUserAboutLlOther = rootView.findViewById(id);
      if (homeUserAboutLlOther == null) {
        break missingId;
      }

      id = R.id.home_user_about_ll_privacy;
      RLinearLayout homeUserAboutLlPrivacy = rootView.findViewById(id);
      if (homeUserAboutLlPrivacy == null) {
        break missingId;
      }

      id = R.id.home_user_about_ll_services;
      RLinearLayout homeUserAboutLlServices = rootView.findViewById(id);
      if (homeUserAboutLlServices == null) {
        break missingId;
      }

      // rootView must be a LinearLayoutCompat for this cast to succeed.
      return new AcHomeSettingAboutBinding((LinearLayoutCompat) rootView, homeSettingAboutTitlebar,
          homeUserAboutLlOther, homeUserAboutLlPrivacy, homeUserAboutLlServices);
    }
    // getResourceName returns the full package:type/entry form of the id; it throws a
    // NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // The key 3115 pairs with this class's own encodedChars table; decode applies it to entries 0
    // through 30.
    throw new NullPointerException(decode(0, 31, 3115).concat(missingId));
  }

  static {
    encodedChars = new short[]{ 3174, 3138, 3160, 3160, 3138, 3141, 3148, 3083 ,3161, 3150, 3162, 3166 ,3138, 3161, 3150, 3151, 3083, 3165 ,3138, 3150, 3164, 3083, 3164, 3138, 3167 ,3139, 3083, 3170, 3183, 3089, 3083 };
  }

  // XOR-decodes encodedChars[start, end) with the given key.
  private static String decode(int start, int end, int key) {
    // The returned String is built from this fresh array, so each call allocates a new result.
    char [] chars = new char[end-start];
    for (int i = 0; i < end-start; i++) {
      // start+i must stay below encodedChars.length, or the read throws
      // ArrayIndexOutOfBoundsException.
      chars[i] = (char) (encodedChars[start+i] ^ key);
    }
    return new String(chars);
  }
}
