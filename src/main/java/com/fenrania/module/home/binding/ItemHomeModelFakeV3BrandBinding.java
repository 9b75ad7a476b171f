/*
 * Binds the brand item layout item_home_model_fake_v3_brand, whose RelativeLayout root also serves
 * as brandRoot, together with a status View and a title TextView. inflate loads the layout and
 * passes the root to bind. bind finds the two children in order and builds the holder, or throws a
 * NullPointerException that names the first missing resource after a prefix decoded from
 * encodedChars.
 */
package com.fenrania.module.home.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.fenrania.module.home.R;

public final class ItemHomeModelFakeV3BrandBinding implements ViewBinding {

  @androidx.annotation.NonNull
  private final RelativeLayout rootView;

  @androidx.annotation.NonNull
  public final RelativeLayout brandRoot;

  @androidx.annotation.NonNull
  public final View brandStatus;

  @androidx.annotation.NonNull
  public final TextView brandTitle;

  private ItemHomeModelFakeV3BrandBinding(@androidx.annotation.NonNull RelativeLayout rootView,
                                          @androidx.annotation.NonNull RelativeLayout itemBrandRootV3,
                                          @androidx.annotation.NonNull View itemBrandStatusV3,
                                          @androidx.annotation.NonNull TextView itemBrandTitleV3) {
    this.rootView = rootView;
    this.brandRoot = itemBrandRootV3;
    this.brandStatus = itemBrandStatusV3;
    this.brandTitle = itemBrandTitleV3;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ItemHomeModelFakeV3BrandBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ItemHomeModelFakeV3BrandBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
                                             boolean attachToParent) {
    // Attaching is not left to the inflater. With attachToParent true the root is added below, so
    // parent must be non-null in that case.
    View root = inflater.inflate(R.layout.item_home_model_fake_v3_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ItemHomeModelFakeV3BrandBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    missingId: {
      // brandRoot is the root itself, not a looked-up child, so it needs no id check and is the
      // same object as rootView.
      RelativeLayout brandRoot = (RelativeLayout) rootView;

      // If the status view is missing, the break skips the title lookup and id still names
      // item_brand_status_v3.
      id = R.id.item_brand_status_v3;
      View brandStatus = rootView.findViewById(id);
      if (brandStatus == null) {
        break missingId;
      }

      id = R.id.item_brand_title_v3;
      TextView brandTitle = rootView.findViewById(id);
      if (brandTitle == null) {
        break missingId;
      }

      // rootView is passed twice, once as the holder's root and once as brandRoot, so the two
      // fields refer to one view.
      return new ItemHomeModelFakeV3BrandBinding((RelativeLayout) rootView, brandRoot, brandStatus,
          brandTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The error message joins the decoded prefix with the resource name of the id that failed.
    throw new NullPointerException(decodeString(0,31,4128).concat(missingId));
  }

  private static short[] encodedChars = new short[]{4205, 4169, 4179, 4179, 4169, 4174, 4167, 4096, 4178, 4165, 4177, 4181, 4169, 4178, 4165, 4164, 4096, 4182, 4169, 4165, 4183, 4096, 4183, 4169, 4180, 4168, 4096, 4201, 4196, 4122, 4096};

  private static String decodeString(int from,int to,int key){
    char[] chars = new char[to - from];
    // 逐字符异或还原
    for (int i = 0; i < (to - from); i++) {
      // One char per index: the short at from + i XORed with key.
      chars[i] = (char) (encodedChars[from + i] ^ key);
    }
    return new String(chars);
  }
}
