/*
 * Binds the views of R.layout.item_home_mutl_local, a FrameLayout root with twelve children: three
 * plain Views, two LinearLayouts, four RTextViews, two TextViews and an ImageView. inflate and
 * inflateAndAttach inflate the layout and pass the root to bind, which resolves the twelve ids one
 * by one. The binding is built only when every id resolves; otherwise bind throws with the
 * resource name of the first missing id.
 */
package com.fenrania.module.home.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrania.module.home.R;
import com.ruffian.library.widget.RTextView;

public final class ItemHomeMutlBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * actionLeft, actionRight and funcGpsMark are typed as plain View, so their lookups accept any
   * view class the layout declares for those ids.
   */
  @NonNull
  public final View actionLeft;

  @NonNull
  public final LinearLayout actionLl;

  @NonNull
  public final View actionRight;

  @NonNull
  public final View funcGpsMark;

  @NonNull
  public final RTextView itemHomeMutlHotAdd;

  @NonNull
  public final RTextView itemHomeMutlMark;

  @NonNull
  public final TextView itemTvCount;

  @NonNull
  public final RTextView itemTvJia;

  @NonNull
  public final RTextView itemTvJian;

  @NonNull
  public final ImageView ivAppIcon;

  @NonNull
  public final LinearLayout llMultFrame;

  @NonNull
  public final TextView tvAppName;

  /**
   * Takes the thirteen views in the order bind passes them and stores them without checks, because
   * bind has already rejected nulls.
   */
  private ItemHomeMutlBinding(@NonNull FrameLayout rootView, @NonNull View actionLeft,
      @NonNull LinearLayout actionLl, @NonNull View actionRight, @NonNull View funcGpsMark,
      @NonNull RTextView itemHomeMutlHotAdd, @NonNull RTextView itemHomeMutlMark, @NonNull TextView itemTvCount,
      @NonNull RTextView itemTvJia, @NonNull RTextView itemTvJian, @NonNull ImageView ivAppIcon,
      @NonNull LinearLayout llMultFrame, @NonNull TextView tvAppName) {
    this.rootView = rootView;
    this.actionLeft = actionLeft;
    this.actionLl = actionLl;
    this.actionRight = actionRight;
    this.funcGpsMark = funcGpsMark;
    this.itemHomeMutlHotAdd = itemHomeMutlHotAdd;
    this.itemHomeMutlMark = itemHomeMutlMark;
    this.itemTvCount = itemTvCount;
    this.itemTvJia = itemTvJia;
    this.itemTvJian = itemTvJian;
    this.ivAppIcon = ivAppIcon;
    this.llMultFrame = llMultFrame;
    this.tvAppName = tvAppName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeMutlBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params and stays detached.
    return inflateAndAttach(inflater, null, false);
  }

  @NonNull
  public static ItemHomeMutlBinding inflateAndAttach(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the FrameLayout root that bind expects rather
    // than parent.
    View root = layoutInflater.inflate(R.layout.item_home_mutl_local, parent, false);
    if (attachToParent) {
      // Calling addView on a null parent throws NullPointerException, so attachToParent true
      // requires a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeMutlBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before findViewById; a null result breaks out of this labelled block
    // with id naming the missing view, so the reported id is the first absent one in this order.
    missingId: {
      id = R.id.action_left;
      View actionLeft = rootView.findViewById(id);
      if (actionLeft == null) {
        break missingId;
      }

      id = R.id.action_ll;
      LinearLayout actionLl = rootView.findViewById(id);
      if (actionLl == null) {
        break missingId;
      }

      id = R.id.action_right;
      View actionRight = rootView.findViewById(id);
      if (actionRight == null) {
        break missingId;
      }

      id = R.id.func_gps_mark;
      View funcGpsMark = rootView.findViewById(id);
      if (funcGpsMark == null) {
        break missingId;
      }

      id = R.id.item_home_mutl_hot_add;
      // findViewById is generic, so a view of an incompatible class under this id fails with
      // ClassCastException at the assignment rather than returning null.
      RTextView itemHomeMutlHotAdd = rootView.findViewById(id);
      if (itemHomeMutlHotAdd == null) {
        break missingId;
      }

      id = R.id.item_home_mutl_mark;
      RTextView itemHomeMutlMark = rootView.findViewById(id);
      if (itemHomeMutlMark == null) {
        break missingId;
      }

      id = R.id.item_tv_count;
      TextView itemTvCount = rootView.findViewById(id);
      if (itemTvCount == null) {
        break missingId;
      }

      id = R.id.item_tv_jia;
      RTextView itemTvJia = rootView.findViewById(id);
      if (itemTvJia == null) {
        break missingId;
      }

      id = R.id.item_tv_jian;
      RTextView itemTvJian = rootView.findViewById(id);
      if (itemTvJian == null) {
        break missingId;
      }

      id = R.id.iv_app_icon;
      ImageView ivAppIcon = rootView.findViewById(id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = R.id.ll_mult_frame;
      LinearLayout llMultFrame = rootView.findViewById(id);
      if (llMultFrame == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = rootView.findViewById(id);
      if (tvAppName == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a FrameLayout; any other root type throws
      // ClassCastException.
      return new ItemHomeMutlBinding((FrameLayout) rootView, actionLeft, actionLl, actionRight, funcGpsMark, itemHomeMutlHotAdd, itemHomeMutlMark, itemTvCount, itemTvJia, itemTvJian, ivAppIcon, llMultFrame, tvAppName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The prefix is decoded from all 31 entries of encodedChars with key 3790, and the resource
    // name is appended after it.
    throw new NullPointerException(decodeString(0, 31, 3790).concat(missingId));
  }

  private static short[] encodedChars = {3715, 3751, 3773, 3773, 3751, 3744, 3753, 3822, 3772, 3755, 3775, 3771, 3751, 3772, 3755, 3754, 3822, 3768, 3751, 3755, 3769, 3822, 3769, 3751, 3770, 3750, 3822, 3719, 3722, 3828, 3822};

  // XOR-decodes encodedChars[start, end) with the given key.
  private static String decodeString(int start, int end, int code) {
      char[] charArray = new char[end-start];
      for (int i=0; i<end-start ; i++) {
        // For i from 0 to end - start - 1, the entry at start + i is XORed with code and cast to
        // char.
        charArray[i] = (char) (encodedChars[start+i] ^ code);
      }
      return new String(charArray);
  }
}
