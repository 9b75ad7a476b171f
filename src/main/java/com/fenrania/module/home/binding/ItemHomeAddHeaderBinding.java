/*
 * Wraps the item_home_add_header_layout layout, a LinearLayout holding one TextView, in a typed
 * binding. inflate and inflateAttached build the tree and call bind, which looks up the title and
 * returns a binding or throws a NullPointerException naming the missing id after a prefix decoded
 * from encodedChars.
 */
package com.fenrania.module.home.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenrania.module.home.R;

public final class ItemHomeAddHeaderBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Assigned by the static initializer and used only as the source table for decode.
   */
  private static short[] encodedChars;

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemSectionTitle;

  private ItemHomeAddHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemSectionTitle) {
    this.rootView = rootView;
    this.itemSectionTitle = itemSectionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeAddHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container LayoutParams and no attachment.
    return inflateAttached(inflater, null, false);
  }

  @NonNull
  public static ItemHomeAddHeaderBinding inflateAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater; it happens below only when requested.
    View root = inflater.inflate(R.layout.item_home_add_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeAddHeaderBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the shared error path below.
    int id;
    // With a single lookup, the only id that can reach the throw is item_section_title.
    missingId: {
      id = R.id.item_section_title;
      TextView itemSectionTitle = rootView.findViewById(id);
      if (itemSectionTitle == null) {
        break missingId;
      }

      // The root is cast directly and must be a LinearLayout.
      return new ItemHomeAddHeaderBinding((LinearLayout) rootView, itemSectionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The key 1552 with range 0 to 31 decodes the whole table into the message prefix.
    throw new NullPointerException(decode(0, 31, 1552).concat(missingId));
  }

  static {
    encodedChars = new short[]{ 1629, 1657, 1635, 1635, 1657, 1662, 1655, 1584 ,1634, 1653, 1633, 1637 ,1657, 1634, 1653, 1652, 1584, 1638 ,1657, 1653, 1639, 1584, 1639, 1657, 1636 ,1656, 1584, 1625, 1620, 1578, 1584 };
  }

  // XOR-decodes encodedChars[start, end) with the given key.
  private static String decode(int start, int end, int key) {
    char [] chars = new char[end-start];
    for (int i = 0; i < end-start; i++) {
      // Each output char is the stored value XORed with key, cut down to its low 16 bits.
      chars[i] = (char) (encodedChars[start+i] ^ key);
    }
    return new String(chars);
  }
}
