/*
 * Wraps the item_dialog_mutl_add_layout layout, a ConstraintLayout with an app-name TextView, a
 * SmoothCheckBox and an icon ImageView, in typed fields. inflate and inflateAttached create the
 * tree and pass its root to bind. bind looks up the three children in a fixed order and constructs
 * the binding only when all three are present. Otherwise it throws a NullPointerException carrying
 * the missing id's resource name behind a prefix that decode rebuilds from encodedChars.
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

import com.fenrania.and.libapp.view.SmoothCheckBox;
import com.fenrania.module.home.R;

public final class ItemDialogMutlAddBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Initialized in the static block below and read only through decode; it is never reassigned
   * after class initialization.
   */
  private static short[] encodedChars;

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemDialogAddAppname;

  @NonNull
  public final SmoothCheckBox itemDialogAddCheck;

  @NonNull
  public final ImageView itemDialogAddIcon;

  private ItemDialogMutlAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemDialogAddAppname, @NonNull SmoothCheckBox itemDialogAddCheck,
      @NonNull ImageView itemDialogAddIcon) {
    this.rootView = rootView;
    this.itemDialogAddAppname = itemDialogAddAppname;
    this.itemDialogAddCheck = itemDialogAddCheck;
    this.itemDialogAddIcon = itemDialogAddIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogMutlAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflateAttached with a null parent and attachToParent false.
    return inflateAttached(inflater, null, false);
  }

  @NonNull
  public static ItemDialogMutlAddBinding inflateAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, informs the root's LayoutParams only; the inflater never attaches the
    // root itself here.
    View root = inflater.inflate(R.layout.item_dialog_mutl_add_layout, parent, false);
    if (attachToParent) {
      // This call requires a non-null parent, which attachToParent true implies.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogMutlAddBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the shared error path below.
    int id;
    // Order is appname, then check, then icon; the first null stops the search, and the later
    // views are not looked up.
    missingId: {
      id = R.id.item_dialog_add_appname;
      TextView itemDialogAddAppname = rootView.findViewById(id);
      if (itemDialogAddAppname == null) {
        break missingId;
      }

      id = R.id.item_dialog_add_check;
      // The declared SmoothCheckBox type must match the view in the layout, or the generic
      // findViewById result fails its cast at assignment.
      SmoothCheckBox itemDialogAddCheck = rootView.findViewById(id);
      if (itemDialogAddCheck == null) {
        break missingId;
      }

      id = R.id.item_dialog_add_icon;
      ImageView itemDialogAddIcon = rootView.findViewById(id);
      if (itemDialogAddIcon == null) {
        break missingId;
      }

      // All three lookups succeeded here; the cast still requires the root to be a
      // ConstraintLayout.
      return new ItemDialogMutlAddBinding((ConstraintLayout) rootView, itemDialogAddAppname,
          itemDialogAddCheck, itemDialogAddIcon);
    }
    // getResourceName converts the numeric id into the package:type/entry name used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // decode uses key 8924 over entries 0 through 30, yielding a 31-char prefix.
    throw new NullPointerException(decode(0, 31, 8924).concat(missingId));
  }

  static {
    encodedChars = new short[]{ 8849, 8885, 8879, 8879, 8885, 8882, 8891, 8956 ,8878, 8889, 8877, 8873 ,8885, 8878, 8889, 8888, 8956, 8874 ,8885, 8889, 8875, 8956, 8875, 8885, 8872 ,8884, 8956, 8853, 8856, 8934, 8956 };
  }

  // XOR-decodes encodedChars[start, end) with the given key.
  private static String decode(int start, int end, int key) {
    // Length is end - start; negative differences throw NegativeArraySizeException.
    char [] chars = new char[end-start];
    for (int i = 0; i < end-start; i++) {
      chars[i] = (char) (encodedChars[start+i] ^ key);
    }
    return new String(chars);
  }
}
