/*
 * Binds the title TextView of item_home_model_fake_header, under a RelativeLayout root, to the
 * field title. inflate loads the layout and passes the root to bind. bind looks up
 * item_phone_header_title_v3 and either builds the holder or throws a NullPointerException that
 * names the missing resource, with a prefix decoded from encodedChars.
 */
package com.fenrania.module.home.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.fenrania.module.home.R;

public final class ItemHomeModelFakeHeaderBinding implements ViewBinding {

  @androidx.annotation.NonNull
  private final RelativeLayout rootView;

  @androidx.annotation.NonNull
  public final TextView title;

  private ItemHomeModelFakeHeaderBinding(@androidx.annotation.NonNull RelativeLayout rootView,
                                         @androidx.annotation.NonNull TextView itemPhoneHeaderTitleV3) {
    this.rootView = rootView;
    this.title = itemPhoneHeaderTitleV3;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ItemHomeModelFakeHeaderBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ItemHomeModelFakeHeaderBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
                                            boolean attachToParent) {
    // parent supplies layout params only. The manual addView below runs only for attachToParent
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_home_model_fake_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ItemHomeModelFakeHeaderBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    missingId: {
      // The id is stored before the lookup, so a null result leaves it ready for getResourceName
      // in the error path.
      id = R.id.item_phone_header_title_v3;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root must be a RelativeLayout here; the phone variant binds the same title id under a
      // LinearLayout instead.
      return new ItemHomeModelFakeHeaderBinding((RelativeLayout) rootView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(decodeString(0,31,1161).concat(missingId));
  }

  private static short[] encodedChars = new short[]{1220, 1248, 1274, 1274, 1248, 1255, 1262, 1193, 1275, 1260, 1272, 1276, 1248, 1275, 1260, 1261, 1193, 1279, 1248, 1260, 1278, 1193, 1278, 1248, 1277, 1249, 1193, 1216, 1229, 1203, 1193};

  private static String decodeString(int from,int to,int key){
    char[] chars = new char[to - from];
    // 逐字符异或还原
    for (int i = 0; i < (to - from); i++) {
      // XORs each stored short with key; the loop produces to - from chars starting at index from.
      chars[i] = (char) (encodedChars[from + i] ^ key);
    }
    return new String(chars);
  }
}
