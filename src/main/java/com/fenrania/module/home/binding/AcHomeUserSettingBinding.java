/*
 * Holds typed references to the user-settings layout's title bar, quit button and three row
 * containers, so callers skip repeated view lookups. Both inflate overloads build the view tree
 * from the layout and hand its root to bind. bind looks up the five children by id in a fixed
 * order and builds the instance only when all are found. The first null lookup raises an exception
 * naming the missing resource.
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
import com.ruffian.library.widget.RTextView;

import androidx.viewbinding.ViewBinding;

public final class AcHomeUserSettingBinding implements ViewBinding {
  private static short[] encodedChars = { 2279, 2243, 2265, 2265, 2243, 2244, 2253, 2186, 2264, 2255, 2267, 2271, 2243, 2264, 2255, 2254, 2186, 2268, 2243, 2255, 2269, 2186, 2269, 2243, 2270, 2242, 2186, 2275, 2286, 2192, 2186 };

  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TitleBar acHomeSettingTitlebar;

  @NonNull
  public final RTextView homeUserSettingBtnQuit;

  @NonNull
  public final RLinearLayout homeUserSettingLlAbout;

  @NonNull
  public final LinearLayoutCompat homeUserSettingLlCheckupdate;

  @NonNull
  public final RLinearLayout homeUserSettingLlSafe;

  private AcHomeUserSettingBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TitleBar acHomeSettingTitlebar, @NonNull RTextView homeUserSettingBtnQuit,
      @NonNull RLinearLayout homeUserSettingLlAbout,
      @NonNull LinearLayoutCompat homeUserSettingLlCheckupdate,
      @NonNull RLinearLayout homeUserSettingLlSafe) {
    this.rootView = rootView;
    this.acHomeSettingTitlebar = acHomeSettingTitlebar;
    this.homeUserSettingBtnQuit = homeUserSettingBtnQuit;
    this.homeUserSettingLlAbout = homeUserSettingLlAbout;
    this.homeUserSettingLlCheckupdate = homeUserSettingLlCheckupdate;
    this.homeUserSettingLlSafe = homeUserSettingLlSafe;
  }

  @NonNull
  public static AcHomeUserSettingBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Breaking out of this labelled block skips the return and reaches the throw, so later ids are
    // never looked up.
    missingId: {
      id = R.id.ac_home_setting_titlebar;
      TitleBar acHomeSettingTitlebar = rootView.findViewById(id);
      if (acHomeSettingTitlebar == null) {
        break missingId;
      }

      id = R.id.home_user_setting_btn_quit;
      RTextView homeUserSettingBtnQuit = rootView.findViewById(id);
      if (homeUserSettingBtnQuit == null) {
        break missingId;
      }

      id = R.id.home_user_setting_ll_about;
      RLinearLayout homeUserSettingLlAbout = rootView.findViewById(id);
      if (homeUserSettingLlAbout == null) {
        break missingId;
      }

      id = R.id.home_user_setting_ll_checkupdate;
      LinearLayoutCompat homeUserSettingLlCheckupdate = rootView.findViewById(id);
      if (homeUserSettingLlCheckupdate == null) {
        break missingId;
      }

      id = R.id.home_user_setting_ll_safe;
      RLinearLayout homeUserSettingLlSafe = rootView.findViewById(id);
      if (homeUserSettingLlSafe == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat, or this cast throws ClassCastException.
      return new AcHomeUserSettingBinding((LinearLayoutCompat) rootView, acHomeSettingTitlebar,
          homeUserSettingBtnQuit, homeUserSettingLlAbout, homeUserSettingLlCheckupdate,
          homeUserSettingLlSafe);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The first 31 encoded entries, each XORed with 2218, form the message prefix; getResourceName
    // above supplies the full name of the missing id.
    throw new NullPointerException(decode(0, 31, 2218).concat(missingId));
  }

  @NonNull
  public static AcHomeUserSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcHomeUserSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater take layout parameters from it
    // while still returning the layout's own root, which bind needs; attaching happens below.
    View root = inflater.inflate(R.layout.ac_home_user_setting_layout, parent, false);
    // A true flag needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }
/**
 * Returns len - start characters, each being entry start + i XORed with key; with start 0 and len
 * 31 it reads entries 0 through 30.
 */
private static String decode(int start, int len, int key){char[] _char = new char[len - start];for(int i = 0;i<len - start;i++){_char[i] = (char) (encodedChars[start +i] ^key);}return new String(_char);}}
