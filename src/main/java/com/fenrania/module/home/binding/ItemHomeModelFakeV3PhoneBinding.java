/*
 * Binds the header title TextView of item_home_model_fake_v3_phone, under a LinearLayout root, to
 * the field title. inflate passes the inflated root to bind. bind finds item_phone_header_title_v3
 * and returns the holder, or throws a NullPointerException that names the missing resource after a
 * prefix decoded from encodedChars.
 */
package com.fenrania.module.home.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.fenrania.module.home.R;

public final class ItemHomeModelFakeV3PhoneBinding implements ViewBinding {

  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final TextView title;

  private ItemHomeModelFakeV3PhoneBinding(@androidx.annotation.NonNull LinearLayout rootView,
                                          @androidx.annotation.NonNull TextView itemPhoneHeaderTitleV3) {
    this.rootView = rootView;
    this.title = itemPhoneHeaderTitleV3;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ItemHomeModelFakeV3PhoneBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ItemHomeModelFakeV3PhoneBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
                                             boolean attachToParent) {
    // Inflates without attaching so parent only supplies layout params. attachToParent true then
    // adds the view here and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_home_model_fake_v3_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ItemHomeModelFakeV3PhoneBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    missingId: {
      // The same id is bound by the fake header layout. Here it is searched under this layout's
      // root.
      id = R.id.item_phone_header_title_v3;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException if bind is given a root of another type,
      // such as the header's RelativeLayout.
      return new ItemHomeModelFakeV3PhoneBinding((LinearLayout) rootView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(decodeString(0,31,9160).concat(missingId));
  }

  private static short[] encodedChars = new short[]{9093, 9121, 9147, 9147, 9121, 9126, 9135, 9192, 9146, 9133, 9145, 9149, 9121, 9146, 9133, 9132, 9192, 9150, 9121, 9133, 9151, 9192, 9151, 9121, 9148, 9120, 9192, 9089, 9100, 9202, 9192};

  private static String decodeString(int from,int to,int key){
    char[] chars = new char[to - from];
    // 逐字符异或还原
    for (int i = 0; i < (to - from); i++) {
      // XORs each short from index from with key, giving a string of to - from chars.
      chars[i] = (char) (encodedChars[from + i] ^ key);
    }
    return new String(chars);
  }
}
