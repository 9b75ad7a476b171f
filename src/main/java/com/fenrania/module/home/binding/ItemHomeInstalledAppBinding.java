/*
 * Holds typed references to an installed-app item: an inner ConstraintLayout, an app icon and a
 * name label, all under a FrameLayout root. inflate builds the layout and passes its root to bind,
 * which looks up the three children by id in order. The first child not found stops the lookup and
 * raises an exception whose message ends with that resource's full name.
 */
package com.fenrania.module.home.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.fenrania.module.home.R;

import androidx.viewbinding.ViewBinding;

public final class ItemHomeInstalledAppBinding implements ViewBinding {
  private static short[] encodedChars = { 6064, 6036, 6030, 6030, 6036, 6035, 6042, 6109, 6031, 6040, 6028, 6024, 6036, 6031, 6040, 6041, 6109, 6027, 6036, 6040, 6026, 6109, 6026, 6036, 6025, 6037, 6109, 6068, 6073, 6087, 6109 };

  @NonNull
  private final FrameLayout rootView;

  /**
   * This inner container is distinct from the FrameLayout root returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout itemHomeInstalledRoot;

  @NonNull
  public final ShapeableImageView ivAppIcon;

  @NonNull
  public final AppCompatTextView tvAppName;

  private ItemHomeInstalledAppBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout itemHomeInstalledRoot, @NonNull ShapeableImageView ivAppIcon,
      @NonNull AppCompatTextView tvAppName) {
    this.rootView = rootView;
    this.itemHomeInstalledRoot = itemHomeInstalledRoot;
    this.ivAppIcon = ivAppIcon;
    this.tvAppName = tvAppName;
  }

  @NonNull
  public static ItemHomeInstalledAppBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      // Order matters only for the error: the earliest missing id in this sequence is the one
      // reported.
      id = R.id.item_home_installed_root;
      ConstraintLayout itemHomeInstalledRoot = rootView.findViewById(id);
      if (itemHomeInstalledRoot == null) {
        break missingId;
      }

      id = R.id.iv_app_icon;
      ShapeableImageView ivAppIcon = rootView.findViewById(id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      AppCompatTextView tvAppName = rootView.findViewById(id);
      if (tvAppName == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast.
      return new ItemHomeInstalledAppBinding((FrameLayout) rootView, itemHomeInstalledRoot,
          ivAppIcon, tvAppName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Entries 0 to 30 XORed with 6141 make the prefix placed before the resource name.
    throw new NullPointerException(decode(0, 31, 6141).concat(missingId));
  }

  @NonNull
  public static ItemHomeInstalledAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeInstalledAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Takes layout parameters from parent, when given, without attaching, so bind receives this
    // layout's FrameLayout root.
    View root = inflater.inflate(R.layout.item_home_installed_app_layout, parent, false);
    // parent must be non-null here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }
/**
 * Decodes entries start through len - 1 by XOR with key into a new String.
 */
private static String decode(int start, int len, int key){char[] _char = new char[len - start];for(int i = 0;i<len - start;i++){_char[i] = (char) (encodedChars[start +i] ^key);}return new String(_char);}}
