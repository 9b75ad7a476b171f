/*
 * Wraps the item_dialog_hone_menu_experience layout, a ConstraintLayout holding an icon ImageView
 * and a title TextView, in typed fields. inflate and inflateAttached create the view tree and hand
 * its root to bind. bind resolves the icon first and the title second, then builds the binding; if
 * either is absent, it throws a NullPointerException naming that id after text decoded from
 * encodedChars.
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

import com.fenrania.module.home.R;

public final class ItemDialogHomeMenuBinding implements androidx.viewbinding.ViewBinding {
  /**
   * The values are stored XOR-encoded; decode restores chars from them using the key passed at the
   * call site.
   */
  private static short[] encodedChars;

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemDgHomeMenuIcon;

  @NonNull
  public final TextView itemDgHomeMenuTitle;

  private ItemDialogHomeMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemDgHomeMenuIcon, @NonNull TextView itemDgHomeMenuTitle) {
    this.rootView = rootView;
    this.itemDgHomeMenuIcon = itemDgHomeMenuIcon;
    this.itemDgHomeMenuTitle = itemDgHomeMenuTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogHomeMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers that do not have a parent container at inflation time.
    return inflateAttached(inflater, null, false);
  }

  @NonNull
  public static ItemDialogHomeMenuBinding inflateAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against a parent without attaching gives the root the parent's LayoutParams type
    // while still leaving attachment to the next step.
    View root = inflater.inflate(R.layout.item_dialog_hone_menu_experience, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogHomeMenuBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the shared error path below.
    int id;
    // The labeled block gives one exit for any failed lookup, so the error-building code appears
    // once instead of after each check.
    missingId: {
      id = R.id.item_dg_home_menu_icon;
      ImageView itemDgHomeMenuIcon = rootView.findViewById(id);
      if (itemDgHomeMenuIcon == null) {
        break missingId;
      }

      id = R.id.item_dg_home_menu_title;
      TextView itemDgHomeMenuTitle = rootView.findViewById(id);
      if (itemDgHomeMenuTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, matching the declared type of rootView.
      return new ItemDialogHomeMenuBinding((ConstraintLayout) rootView, itemDgHomeMenuIcon,
          itemDgHomeMenuTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Passing 4665 here with bounds 0 and 31 consumes the entire table.
    throw new NullPointerException(decode(0, 31, 4665).concat(missingId));
  }

  static {
    encodedChars = new short[]{ 4724, 4688, 4682, 4682, 4688, 4695, 4702, 4633 ,4683, 4700, 4680, 4684 ,4688, 4683, 4700, 4701, 4633, 4687 ,4688, 4700, 4686, 4633, 4686, 4688, 4685 ,4689, 4633, 4720, 4733, 4611, 4633 };
  }

  // XOR-decodes encodedChars[start, end) with the given key.
  private static String decode(int start, int end, int key) {
    // A zero-length range produces an empty array and therefore an empty string.
    char [] chars = new char[end-start];
    for (int i = 0; i < end-start; i++) {
      chars[i] = (char) (encodedChars[start+i] ^ key);
    }
    return new String(chars);
  }
}
