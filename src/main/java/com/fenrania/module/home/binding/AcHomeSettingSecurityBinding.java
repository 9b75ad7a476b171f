/*
 * Wraps the ac_home_setting_security_layout layout in typed fields: a title bar and an
 * RLinearLayout under a LinearLayoutCompat root. The two inflate entry points build the tree and
 * funnel into bind. bind looks up each child, builds the binding when both exist, and otherwise
 * throws a NullPointerException that names the missing id after a prefix decoded from
 * encodedChars.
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

public final class AcHomeSettingSecurityBinding implements androidx.viewbinding.ViewBinding {
  private static short[] encodedChars;

  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TitleBar homeSettingSecurityTitlebar;

  @NonNull
  public final RLinearLayout homeUserSettingLlCancellation;

  private AcHomeSettingSecurityBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TitleBar homeSettingSecurityTitlebar,
      @NonNull RLinearLayout homeUserSettingLlCancellation) {
    this.rootView = rootView;
    this.homeSettingSecurityTitlebar = homeSettingSecurityTitlebar;
    this.homeUserSettingLlCancellation = homeUserSettingLlCancellation;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AcHomeSettingSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attachment leave the returned root detached, so the caller must add it
    // to a window or container.
    return inflateAttached(inflater, null, false);
  }

  @NonNull
  public static AcHomeSettingSecurityBinding inflateAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Given a parent, the inflater uses it only to generate LayoutParams, because the attach flag
    // passed here is always false.
    View root = inflater.inflate(R.layout.ac_home_setting_security_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcHomeSettingSecurityBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the shared error path below.
    int id;
    // Both lookups search rootView and its descendants; the title bar is checked first, so if both
    // are absent the error names the title bar.
    missingId: {
      id = R.id.home_setting_security_titlebar;
      TitleBar homeSettingSecurityTitlebar = rootView.findViewById(id);
      if (homeSettingSecurityTitlebar == null) {
        break missingId;
      }

      id = R.id.home_user_setting_ll_cancellation;
      RLinearLayout homeUserSettingLlCancellation = rootView.findViewById(id);
      if (homeUserSettingLlCancellation == null) {
        break missingId;
      }

      // A root of any type other than LinearLayoutCompat throws ClassCastException here instead of
      // the NullPointerException below.
      return new AcHomeSettingSecurityBinding((LinearLayoutCompat) rootView,
          homeSettingSecurityTitlebar, homeUserSettingLlCancellation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The decoded text forms the start of the message, and concat appends the resource name of the
    // failed id to it.
    throw new NullPointerException(decode(0, 31, 6312).concat(missingId));
  }

  static {
    encodedChars = new short[]{ 6373, 6337, 6363, 6363, 6337, 6342, 6351, 6280 ,6362, 6349, 6361, 6365 ,6337, 6362, 6349, 6348, 6280, 6366 ,6337, 6349, 6367, 6280, 6367, 6337, 6364 ,6336, 6280, 6369, 6380, 6290, 6280 };
  }

  // XOR-decodes encodedChars[start, end) with the given key.
  private static String decode(int start, int end, int key) {
    // Size equals end - start; with the call above that is 31.
    char [] chars = new char[end-start];
    for (int i = 0; i < end-start; i++) {
      // The key 6312 is XORed into each stored value, and the cast back to char drops everything
      // above 16 bits.
      chars[i] = (char) (encodedChars[start+i] ^ key);
    }
    return new String(chars);
  }
}
