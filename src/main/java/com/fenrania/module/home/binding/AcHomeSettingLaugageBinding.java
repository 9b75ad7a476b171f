/*
 * Wraps the ac_home_setting_laugage_layout layout, a LinearLayoutCompat holding a title bar and a
 * RecyclerView, in typed fields. inflate and inflateAttached create the tree, and bind then finds
 * both children in order. bind returns a binding only when both are present; otherwise it throws a
 * NullPointerException naming the first absent id, prefixed by text that decode rebuilds from
 * encodedChars.
 */
package com.fenrania.module.home.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrania.and.libapp.view.TitleBar;
import com.fenrania.module.home.R;

public final class AcHomeSettingLaugageBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Read-only after the static block assigns it; decode indexes into it from start to end.
   */
  private static short[] encodedChars;

  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TitleBar homeSettingLangTitlebar;

  @NonNull
  public final RecyclerView homeSettingLaugageRv;

  private AcHomeSettingLaugageBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TitleBar homeSettingLangTitlebar, @NonNull RecyclerView homeSettingLaugageRv) {
    this.rootView = rootView;
    this.homeSettingLangTitlebar = homeSettingLangTitlebar;
    this.homeSettingLaugageRv = homeSettingLaugageRv;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AcHomeSettingLaugageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAttached(inflater, null, false);
  }

  @NonNull
  public static AcHomeSettingLaugageBinding inflateAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater here, so bind always receives the layout's root
    // rather than the parent.
    View root = inflater.inflate(R.layout.ac_home_setting_laugage_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcHomeSettingLaugageBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the shared error path below.
    int id;
    // id is assigned before each findViewById so that, on a break, the throw below reports exactly
    // the lookup that returned null.
    missingId: {
      id = R.id.home_setting_lang_titlebar;
      TitleBar homeSettingLangTitlebar = rootView.findViewById(id);
      if (homeSettingLangTitlebar == null) {
        break missingId;
      }

      id = R.id.home_setting_laugage_rv;
      RecyclerView homeSettingLaugageRv = rootView.findViewById(id);
      if (homeSettingLaugageRv == null) {
        break missingId;
      }

      // The root view is cast rather than looked up, so the layout's top element must be a
      // LinearLayoutCompat.
      return new AcHomeSettingLaugageBinding((LinearLayoutCompat) rootView, homeSettingLangTitlebar,
          homeSettingLaugageRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The decoded prefix is the same on every call, because start, end and key are constants here.
    throw new NullPointerException(decode(0, 31, 8631).concat(missingId));
  }

  static {
    encodedChars = new short[]{ 8698, 8670, 8644, 8644, 8670, 8665, 8656, 8599 ,8645, 8658, 8646, 8642 ,8670, 8645, 8658, 8659, 8599, 8641 ,8670, 8658, 8640, 8599, 8640, 8670, 8643 ,8671, 8599, 8702, 8691, 8589, 8599 };
  }

  // XOR-decodes encodedChars[start, end) with the given key.
  private static String decode(int start, int end, int key) {
    char [] chars = new char[end-start];
    for (int i = 0; i < end-start; i++) {
      // For every index i from 0 to end-start-1, the output char is encodedChars[start+i] XOR key,
      // truncated to 16 bits.
      chars[i] = (char) (encodedChars[start+i] ^ key);
    }
    return new String(chars);
  }
}
