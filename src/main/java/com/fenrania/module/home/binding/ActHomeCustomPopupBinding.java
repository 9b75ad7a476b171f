/*
 * Binds the one TextView of act_home_custom_popup, under a LinearLayout root, to firstPop. It
 * looks up the same img_home_first_pop id as the 200 variant but inflates a different layout.
 * inflate passes the new root to bind, which either returns the holder or throws a
 * NullPointerException that carries the missing resource name after a prefix decoded from
 * encodedChars.
 */
package com.fenrania.module.home.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.fenrania.module.home.R;

public final class ActHomeCustomPopupBinding implements ViewBinding {

  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final TextView firstPop;

  private ActHomeCustomPopupBinding(@androidx.annotation.NonNull LinearLayout rootView,
                                    @androidx.annotation.NonNull TextView imgHomeFirstPop) {
    this.rootView = rootView;
    this.firstPop = imgHomeFirstPop;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ActHomeCustomPopupBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ActHomeCustomPopupBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
                                    boolean attachToParent) {
    // The view is never attached by the inflater itself. When attachToParent is true it is added
    // to parent below, so parent must not be null then.
    View root = inflater.inflate(R.layout.act_home_custom_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ActHomeCustomPopupBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_home_first_pop;
      // A null result breaks out with id still holding img_home_first_pop, which the error path
      // turns into a resource name.
      TextView firstPop = rootView.findViewById(id);
      if (firstPop == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException if the bound root is another layout
      // type.
      return new ActHomeCustomPopupBinding((LinearLayout) rootView, firstPop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(decodeString(0,31,6770).concat(missingId));
  }

  private static short[] encodedChars = new short[]{6719, 6683, 6657, 6657, 6683, 6684, 6677, 6738, 6656, 6679, 6659, 6663, 6683, 6656, 6679, 6678, 6738, 6660, 6683, 6679, 6661, 6738, 6661, 6683, 6662, 6682, 6738, 6715, 6710, 6728, 6738};

  private static String decodeString(int from,int to,int key){
    char[] chars = new char[to - from];
    // 逐字符异或还原
    for (int i = 0; i < (to - from); i++) {
      // Rebuilds one char by XORing the stored short with key; the loop covers to - from entries
      // starting at from.
      chars[i] = (char) (encodedChars[from + i] ^ key);
    }
    return new String(chars);
  }
}
