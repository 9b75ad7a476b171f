/*
 * Holds typed references to the picture and display-name views of one picture item, rooted in a
 * ConstraintLayout. bind looks up both by id, picture first, and throws with the missing resource
 * name on the first failed lookup. inflate builds the tree from item_home_choose_pic and binds its
 * root.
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

public final class ItemHomeChoosePicBinding implements ViewBinding {
  private static short[] encodedChars = { 2965, 2993, 2987, 2987, 2993, 2998, 3007, 3064, 2986, 3005, 2985, 2989, 2993, 2986, 3005, 3004, 3064, 2990, 2993, 3005, 2991, 3064, 2991, 2993, 2988, 2992, 3064, 2961, 2972, 3042, 3064 };

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPicture;

  @NonNull
  public final TextView tvPictureDisplayName;

  private ItemHomeChoosePicBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPicture, @NonNull TextView tvPictureDisplayName) {
    this.rootView = rootView;
    this.ivPicture = ivPicture;
    this.tvPictureDisplayName = tvPictureDisplayName;
  }

  @NonNull
  public static ItemHomeChoosePicBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      // These ids are camelCase in the layout, unlike the snake_case ids of the other bindings in
      // this package, so renaming them in the layout changes these R.id names.
      id = R.id.ivPicture;
      ImageView ivPicture = rootView.findViewById(id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.tvPictureDisplayName;
      TextView tvPictureDisplayName = rootView.findViewById(id);
      if (tvPictureDisplayName == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the cast requires a ConstraintLayout root.
      return new ItemHomeChoosePicBinding((ConstraintLayout) rootView, ivPicture,
          tvPictureDisplayName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Key 3032 decodes entries 0 to 30 into the message prefix.
    throw new NullPointerException(decode(0, 31, 3032).concat(missingId));
  }

  @NonNull
  public static ItemHomeChoosePicBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached item with no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeChoosePicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_choose_pic, parent, false);
    // A true flag with a null parent fails at addView.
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
 * Same XOR decoder shape as the other bindings, but it reads this class's own table.
 */
private static String decode(int start, int len, int key){char[] _char = new char[len - start];for(int i = 0;i<len - start;i++){_char[i] = (char) (encodedChars[start +i] ^key);}return new String(_char);}}
