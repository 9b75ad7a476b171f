/*
 * Binds the one TextView of act_home_custom_popup_200, under a LinearLayout root, to the field
 * firstPop. inflate loads the layout and hands the root to bind. bind looks up img_home_first_pop
 * and either builds the holder or throws a NullPointerException that names the missing resource,
 * with a message prefix decoded from encodedChars.
 */
package com.fenrania.module.home.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.fenrania.module.home.R;

public final class ActHomeCustomPopup200Binding implements ViewBinding {

  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final TextView firstPop;

  private ActHomeCustomPopup200Binding(@androidx.annotation.NonNull LinearLayout rootView,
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
  public static ActHomeCustomPopup200Binding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ActHomeCustomPopup200Binding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
                                       boolean attachToParent) {
    // Inflating with attach false keeps the layout params from parent without adding the view. A
    // true flag then adds it here, which requires a non-null parent.
    View root = inflater.inflate(R.layout.act_home_custom_popup_200, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ActHomeCustomPopup200Binding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_home_first_pop;
      // If this lookup returns null, the break leaves id set to img_home_first_pop for the error
      // below.
      TextView firstPop = rootView.findViewById(id);
      if (firstPop == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new ActHomeCustomPopup200Binding((LinearLayout) rootView, firstPop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(decodeString(0,31,5448).concat(missingId));
  }

  private static short[] encodedChars = new short[]{5381, 5409, 5435, 5435, 5409, 5414, 5423, 5480, 5434, 5421, 5433, 5437, 5409, 5434, 5421, 5420, 5480, 5438, 5409, 5421, 5439, 5480, 5439, 5409, 5436, 5408, 5480, 5377, 5388, 5490, 5480};

  private static String decodeString(int from,int to,int key){
    char[] chars = new char[to - from];
    // 逐字符异或还原
    for (int i = 0; i < (to - from); i++) {
      // XORs each short from index from up to to - 1 with key to rebuild one char of the message
      // prefix.
      chars[i] = (char) (encodedChars[from + i] ^ key);
    }
    return new String(chars);
  }
}
