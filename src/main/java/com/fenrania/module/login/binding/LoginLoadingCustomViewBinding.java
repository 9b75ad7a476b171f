/*
 * View binding for login_loading_custom_view, a layout whose only bound view is its LinearLayout
 * root. inflate builds the view and passes it to bind, which checks it for null and wraps it. The
 * binding holds nothing but that root.
 */
package com.fenrania.module.login.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrania.module.login.R;

public final class LoginLoadingCustomViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LoginLoadingCustomViewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginLoadingCustomViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginLoadingCustomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and then adds the root itself, so parent only supplies layout params.
    // Setting attachToParent with a null parent throws.
    View root = inflater.inflate(R.layout.login_loading_custom_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginLoadingCustomViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      // The message is an eight-character string decoded only when this is thrown.
      throw new NullPointerException(decodeString(0, 8, 9334));
    }

    // A root of any other class throws ClassCastException.
    return new LoginLoadingCustomViewBinding((LinearLayout) rootView);
  }
  private static short[] encodedChars = {9220, 9241, 9241, 9218, 9248, 9247, 9235, 9217};

  // XOR-decodes encodedChars[st, ed) with the given key.
  private static String decodeString(int st, int ed, int key) {
    char[] cas = new char[ed -st];
    for (int i = 0; i < ed -st; i++) {
        cas[i] = (char) (encodedChars[st + i] ^ key);
    }
    return new String(cas);
  }
}
