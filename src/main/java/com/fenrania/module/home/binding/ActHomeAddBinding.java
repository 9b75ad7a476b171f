/*
 * Binds the search box, list and title bar of the act_home_add_layout layout to typed fields, so
 * callers avoid repeated lookups. Either inflate overload loads the layout and passes its root to
 * bind. bind finds each child by id and builds the holder through the private constructor, and it
 * also works on a root inflated elsewhere. If a child is missing, bind throws a
 * NullPointerException that names the missing resource, with a message prefix rebuilt by
 * decodeString from encodedChars.
 */
package com.fenrania.module.home.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenrania.and.libapp.view.TitleBar;
import com.fenrania.module.home.R;

public final class ActHomeAddBinding implements ViewBinding {

  @androidx.annotation.NonNull
  private final androidx.appcompat.widget.LinearLayoutCompat rootView;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.SearchView searchView;

  @androidx.annotation.NonNull
  public final RecyclerView localList;

  @androidx.annotation.NonNull
  public final TitleBar titleBar;

  private ActHomeAddBinding(@androidx.annotation.NonNull androidx.appcompat.widget.LinearLayoutCompat rootView,
                            @androidx.annotation.NonNull androidx.appcompat.widget.SearchView searchView,
                            @androidx.annotation.NonNull RecyclerView homeAddRvLocal,
                            @androidx.annotation.NonNull TitleBar homeAddTitlebar) {
    this.rootView = rootView;
    this.searchView = searchView;
    this.localList = homeAddRvLocal;
    this.titleBar = homeAddTitlebar;
  }

  @Override
  @androidx.annotation.NonNull
  public androidx.appcompat.widget.LinearLayoutCompat getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ActHomeAddBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ActHomeAddBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
                                   boolean attachToParent) {
    // The parent is passed only so the root takes layout params from it. Attaching is left false
    // here and done below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.act_home_add_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ActHomeAddBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    // Each lookup writes its id into id before searching. A break therefore leaves id naming the
    // first child not found, and the later lookups are skipped.
    missingId: {
      id = R.id.add_searchView;
      androidx.appcompat.widget.SearchView searchView = rootView.findViewById(id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.home_add_rv_local;
      RecyclerView localList = rootView.findViewById(id);
      if (localList == null) {
        break missingId;
      }

      id = R.id.home_add_titlebar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat, so binding a view of any other type throws
      // ClassCastException.
      return new ActHomeAddBinding((androidx.appcompat.widget.LinearLayoutCompat) rootView, searchView, localList, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the decoded prefix followed by the full resource name of the missing id.
    throw new NullPointerException(decodeString(0,31,6762).concat(missingId));
  }

  private static short[] encodedChars = new short[]{6695, 6659, 6681, 6681, 6659, 6660, 6669, 6730, 6680, 6671, 6683, 6687, 6659, 6680, 6671, 6670, 6730, 6684, 6659, 6671, 6685, 6730, 6685, 6659, 6686, 6658, 6730, 6691, 6702, 6736, 6730};

  private static String decodeString(int from,int to,int key){
    char[] chars = new char[to - from];
    // 逐字符异或还原
    for (int i = 0; i < (to - from); i++) {
      // Each char is the short at from + i XORed with key, so the result has to - from chars.
      chars[i] = (char) (encodedChars[from + i] ^ key);
    }
    return new String(chars);
  }
}
