/*
 * Holds typed references to the icon and name views of one item layout, rooted in a
 * ConstraintLayout. inflate creates the item from its layout and passes the root to bind. bind
 * looks up both children by id and throws, naming the resource, if either is absent.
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
import com.fenrania.module.home.R;

public final class ItemHomeAddListBinding implements ViewBinding {
  private static short[] encodedChars = { 2954, 2990, 2996, 2996, 2990, 2985, 2976, 3047, 2997, 2978, 2998, 2994, 2990, 2997, 2978, 2979, 3047, 2993, 2990, 2978, 2992, 3047, 2992, 2990, 2995, 2991, 3047, 2958, 2947, 3069, 3047 };

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemIvVappMenuIcon;

  @NonNull
  public final TextView itemTvVappMenuName;

  private ItemHomeAddListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemIvVappMenuIcon, @NonNull TextView itemTvVappMenuName) {
    this.rootView = rootView;
    this.itemIvVappMenuIcon = itemIvVappMenuIcon;
    this.itemTvVappMenuName = itemTvVappMenuName;
  }

  @NonNull
  public static ItemHomeAddListBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // The icon is looked up first, so when both views are missing the message names the icon's id.
    missingId: {
      id = R.id.item_iv_vapp_menu_icon;
      ImageView itemIvVappMenuIcon = rootView.findViewById(id);
      if (itemIvVappMenuIcon == null) {
        break missingId;
      }

      id = R.id.item_tv_vapp_menu_name;
      TextView itemTvVappMenuName = rootView.findViewById(id);
      if (itemTvVappMenuName == null) {
        break missingId;
      }

      // The root has to be a ConstraintLayout, or this cast throws.
      return new ItemHomeAddListBinding((ConstraintLayout) rootView, itemIvVappMenuIcon,
          itemTvVappMenuName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The prefix is rebuilt from all 31 encoded entries with key 3015, then the resource name is
    // appended.
    throw new NullPointerException(decode(0, 31, 3015).concat(missingId));
  }

  @NonNull
  public static ItemHomeAddListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeAddListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root the parent's layout parameters
    // while returning the root itself to bind.
    View root = inflater.inflate(R.layout.item_home_add_list_layout, parent, false);
    // When true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
/**
 * Output length is len - start; each char is the entry at start + i XORed with key, so the text
 * depends on the key passed.
 */
private static String decode(int start, int len, int key){char[] _char = new char[len - start];for(int i = 0;i<len - start;i++){_char[i] = (char) (encodedChars[start +i] ^key);}return new String(_char);}}
