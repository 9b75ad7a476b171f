/*
 * Holds a typed reference to the one RTextView, itemPhoneModelName, of its item layout, rooted in
 * a LinearLayout. bind finds it by id and throws, naming the resource, if the layout lacks it.
 * inflate builds the layout and binds its root.
 */
package com.fenrania.module.home.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ruffian.library.widget.RTextView;

import androidx.viewbinding.ViewBinding;
import com.fenrania.module.home.R;

public final class ItemHomeDialogModelModifyBinding implements ViewBinding {
  private static short[] encodedChars = { 9949, 9977, 9955, 9955, 9977, 9982, 9975, 9904, 9954, 9973, 9953, 9957, 9977, 9954, 9973, 9972, 9904, 9958, 9977, 9973, 9959, 9904, 9959, 9977, 9956, 9976, 9904, 9945, 9940, 9898, 9904 };

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RTextView itemPhoneModelName;

  private ItemHomeDialogModelModifyBinding(@NonNull LinearLayout rootView,
      @NonNull RTextView itemPhoneModelName) {
    this.rootView = rootView;
    this.itemPhoneModelName = itemPhoneModelName;
  }

  @NonNull
  public static ItemHomeDialogModelModifyBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // With a single lookup, any failure reports item_phone_model_name.
    missingId: {
      id = R.id.item_phone_model_name;
      RTextView itemPhoneModelName = rootView.findViewById(id);
      if (itemPhoneModelName == null) {
        break missingId;
      }

      // Fails with ClassCastException unless the root is a LinearLayout.
      return new ItemHomeDialogModelModifyBinding((LinearLayout) rootView, itemPhoneModelName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Key 9872 rebuilds the 31-character prefix from the table above.
    throw new NullPointerException(decode(0, 31, 9872).concat(missingId));
  }

  @NonNull
  public static ItemHomeDialogModelModifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeDialogModelModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching is handled by the flag check below,
    // and bind then gets the item root.
    View root = inflater.inflate(R.layout.item_home_dialog_model_modify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
/**
 * Returns a new String of len - start XORed entries; start must not exceed len, and len must stay
 * within the table's 31 entries.
 */
private static String decode(int start, int len, int key){char[] _char = new char[len - start];for(int i = 0;i<len - start;i++){_char[i] = (char) (encodedChars[start +i] ^key);}return new String(_char);}}
