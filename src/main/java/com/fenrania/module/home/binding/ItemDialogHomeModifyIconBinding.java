/*
 * Wraps the item_dialog_home_modify_icon_layout layout in typed fields: its LinearLayout root and
 * an ImageView inside it. The inflate methods build the tree and call bind. bind performs a single
 * lookup for the icon and reuses the root itself as itemModifyAppIconRoot, so that field and
 * getRoot return the same object. A missing icon produces a NullPointerException naming its id
 * after a prefix decoded from encodedChars.
 */
package com.fenrania.module.home.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenrania.module.home.R;

public final class ItemDialogHomeModifyIconBinding implements androidx.viewbinding.ViewBinding {
  private static short[] encodedChars;

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemModifyAppIcon;

  /**
   * Holds the same object as rootView, because bind passes the cast root for both constructor
   * arguments.
   */
  @NonNull
  public final LinearLayout itemModifyAppIconRoot;

  private ItemDialogHomeModifyIconBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemModifyAppIcon, @NonNull LinearLayout itemModifyAppIconRoot) {
    this.rootView = rootView;
    this.itemModifyAppIcon = itemModifyAppIcon;
    this.itemModifyAppIconRoot = itemModifyAppIconRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogHomeModifyIconBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root without a parent; attach it later or use inflateAttached.
    return inflateAttached(inflater, null, false);
  }

  @NonNull
  public static ItemDialogHomeModifyIconBinding inflateAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always given as false to the inflater; the branch below performs any
    // attachment.
    View root = inflater.inflate(R.layout.item_dialog_home_modify_icon_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogHomeModifyIconBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the shared error path below.
    int id;
    missingId: {
      // This is the only id checked, so it is the only one an error from this class can name.
      id = R.id.item_modify_app_icon;
      ImageView itemModifyAppIcon = rootView.findViewById(id);
      if (itemModifyAppIcon == null) {
        break missingId;
      }

      // The root view itself serves as itemModifyAppIconRoot.
      LinearLayout linearLayout = (LinearLayout) rootView;

      // Both LinearLayout arguments are the same cast root; a root of another type throws
      // ClassCastException here.
      return new ItemDialogHomeModifyIconBinding((LinearLayout) rootView, itemModifyAppIcon,
          linearLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The key 6270 decodes all 31 entries of this class's table to form the message prefix.
    throw new NullPointerException(decode(0, 31, 6270).concat(missingId));
  }

  static {
    encodedChars = new short[]{ 6195, 6167, 6157, 6157, 6167, 6160, 6169, 6238, 6156, 6171, 6159, 6155, 6167, 6156, 6171, 6170, 6238, 6152 ,6167, 6171, 6153, 6238, 6153, 6167, 6154 ,6166, 6238, 6199, 6202, 6212, 6238 };
  }

  // XOR-decodes encodedChars[start, end) with the given key.
  private static String decode(int start, int end, int key) {
    char [] chars = new char[end-start];
    for (int i = 0; i < end-start; i++) {
      // The shift from short through int to char keeps only the low 16 bits of each XOR result.
      chars[i] = (char) (encodedChars[start+i] ^ key);
    }
    return new String(chars);
  }
}
