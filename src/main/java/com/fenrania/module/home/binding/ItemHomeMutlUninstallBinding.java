/*
 * Binds the views of R.layout.item_home_mutl_uninstall_layout: a ConstraintLayout root holding a
 * TextView, a SmoothCheckBox and an ImageView. inflate and inflateAndAttach inflate the layout and
 * pass the root to bind. bind resolves the three ids and either builds the binding or throws
 * NullPointerException naming the first one missing.
 */
package com.fenrania.module.home.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenrania.and.libapp.view.SmoothCheckBox;
import com.fenrania.module.home.R;

public final class ItemHomeMutlUninstallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemMutlUninstallAppname;

  @NonNull
  public final SmoothCheckBox itemMutlUninstallCheck;

  @NonNull
  public final ImageView itemMutlUninstallIcon;

  private ItemHomeMutlUninstallBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemMutlUninstallAppname, @NonNull SmoothCheckBox itemMutlUninstallCheck,
      @NonNull ImageView itemMutlUninstallIcon) {
    this.rootView = rootView;
    this.itemMutlUninstallAppname = itemMutlUninstallAppname;
    this.itemMutlUninstallCheck = itemMutlUninstallCheck;
    this.itemMutlUninstallIcon = itemMutlUninstallIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Exposes the root as a ConstraintLayout, the type that bind cast it to.
    return rootView;
  }

  @NonNull
  public static ItemHomeMutlUninstallBinding inflate(@NonNull LayoutInflater inflater) {
    // Behaves like inflateAndAttach with no parent and no attaching.
    return inflateAndAttach(inflater, null, false);
  }

  @NonNull
  public static ItemHomeMutlUninstallBinding inflateAndAttach(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned view is the layout root; attaching happens
    // next only when asked, and then parent must be non-null.
    View root = layoutInflater.inflate(R.layout.item_home_mutl_uninstall_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeMutlUninstallBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so on a break it names the absent view; the appname
    // view is checked first, then the check box, then the icon.
    missingId: {
      id = R.id.item_mutl_uninstall_appname;
      TextView itemMutlUninstallAppname = rootView.findViewById(id);
      if (itemMutlUninstallAppname == null) {
        break missingId;
      }

      id = R.id.item_mutl_uninstall_check;
      SmoothCheckBox itemMutlUninstallCheck = rootView.findViewById(id);
      if (itemMutlUninstallCheck == null) {
        break missingId;
      }

      id = R.id.item_mutl_uninstall_icon;
      ImageView itemMutlUninstallIcon = rootView.findViewById(id);
      if (itemMutlUninstallIcon == null) {
        break missingId;
      }

      // This is reached only with three non-null views; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new ItemHomeMutlUninstallBinding((ConstraintLayout) rootView, itemMutlUninstallAppname, itemMutlUninstallCheck, itemMutlUninstallIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Decodes the 31-entry table with key 7092 into the prefix and appends the missing view's
    // resource name.
    throw new NullPointerException(decodeString(0, 31, 7092).concat(missingId));
  }

  private static short[] encodedChars = {7161, 7133, 7111, 7111, 7133, 7130, 7123, 7060, 7110, 7121, 7109, 7105, 7133, 7110, 7121, 7120, 7060, 7106, 7133, 7121, 7107, 7060, 7107, 7133, 7104, 7132, 7060, 7165, 7152, 7054, 7060};

  // XOR-decodes encodedChars[start, end) with the given key.
  private static String decodeString(int start, int end, int code) {
      char[] charArray = new char[end-start];
      for (int i=0; i<end-start ; i++) {
        // Each entry is XORed with code and cast to char, so only the low 16 bits remain.
        charArray[i] = (char) (encodedChars[start+i] ^ code);
      }
      return new String(charArray);
  }
}
