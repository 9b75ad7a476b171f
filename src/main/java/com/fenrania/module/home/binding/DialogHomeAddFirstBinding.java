/*
 * Binds the views of R.layout.dialog_home_add_first, holding a LinearLayoutCompat root, an
 * RTextView, a ShadowLayout, a SearchView and a RecyclerView. inflate and inflateAndAttach inflate
 * the layout and hand the root to bind. bind looks the four children up by id and, if any is
 * absent, throws NullPointerException with the first missing id's resource name.
 */
package com.fenrania.module.home.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lihang.ShadowLayout;
import com.fenrania.module.home.R;
import com.ruffian.library.widget.RTextView;

public final class DialogHomeAddFirstBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RTextView btnDialogHomeFirstAdd;

  @NonNull
  public final ShadowLayout dialogAddShadow;

  @NonNull
  public final SearchView dialogHomeFirstSearchView;

  @NonNull
  public final RecyclerView dialogRvHomeFirstIn;

  private DialogHomeAddFirstBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RTextView btnDialogHomeFirstAdd, @NonNull ShadowLayout dialogAddShadow,
      @NonNull SearchView dialogHomeFirstSearchView, @NonNull RecyclerView dialogRvHomeFirstIn) {
    this.rootView = rootView;
    this.btnDialogHomeFirstAdd = btnDialogHomeFirstAdd;
    this.dialogAddShadow = dialogAddShadow;
    this.dialogHomeFirstSearchView = dialogHomeFirstSearchView;
    this.dialogRvHomeFirstIn = dialogRvHomeFirstIn;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // Returns the same root instance that bind received, typed as LinearLayoutCompat.
    return rootView;
  }

  @NonNull
  public static DialogHomeAddFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }

  @NonNull
  public static DialogHomeAddFirstBinding inflateAndAttach(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root parent-based layout params while still
    // returning the root rather than parent.
    View root = layoutInflater.inflate(R.layout.dialog_home_add_first, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHomeAddFirstBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order; the first null breaks out with id left at that view's id, so
    // later views are not searched.
    missingId: {
      id = R.id.btn_dialog_home_first_add;
      RTextView btnDialogHomeFirstAdd = rootView.findViewById(id);
      if (btnDialogHomeFirstAdd == null) {
        break missingId;
      }

      id = R.id.dialog_add_shadow;
      ShadowLayout dialogAddShadow = rootView.findViewById(id);
      if (dialogAddShadow == null) {
        break missingId;
      }

      id = R.id.dialog_home_first_searchView;
      SearchView dialogHomeFirstSearchView = rootView.findViewById(id);
      if (dialogHomeFirstSearchView == null) {
        break missingId;
      }

      id = R.id.dialog_rv_home_first_in;
      RecyclerView dialogRvHomeFirstIn = rootView.findViewById(id);
      if (dialogRvHomeFirstIn == null) {
        break missingId;
      }

      // This is reached only once all four lookups are non-null; the cast throws
      // ClassCastException for a root of another type.
      return new DialogHomeAddFirstBinding((LinearLayoutCompat) rootView, btnDialogHomeFirstAdd, dialogAddShadow, dialogHomeFirstSearchView, dialogRvHomeFirstIn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Key 5243 decodes all 31 table entries into the message prefix, and the resource name is
    // appended after it.
    throw new NullPointerException(decodeString(0, 31, 5243).concat(missingId));
  }

  private static short[] encodedChars = {5174, 5138, 5128, 5128, 5138, 5141, 5148, 5211, 5129, 5150, 5130, 5134, 5138, 5129, 5150, 5151, 5211, 5133, 5138, 5150, 5132, 5211, 5132, 5138, 5135, 5139, 5211, 5170, 5183, 5185, 5211};

  // XOR-decodes encodedChars[start, end) with the given key.
  private static String decodeString(int start, int end, int code) {
      // The result holds end - start chars; start must be at most end, or the array size is
      // negative and allocation throws.
      char[] charArray = new char[end-start];
      for (int i=0; i<end-start ; i++) {
        charArray[i] = (char) (encodedChars[start+i] ^ code);
      }
      return new String(charArray);
  }
}
