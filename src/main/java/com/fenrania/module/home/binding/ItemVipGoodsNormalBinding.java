/*
 * Binds the views of the item_vip_goods_normal layout: a LinearLayoutCompat root and ten children
 * found by id. These are the nine ids ItemVipGoodsLimitBinding also looks up, plus
 * item_vip_goods_root, an RFrameLayout. inflate builds the tree and passes its root to bind. bind
 * looks the children up in a fixed order and either hands them to the private constructor or
 * throws NullPointerException. That exception carries a decrypt-built prefix and the resource name
 * of the first missing id.
 */
package com.fenrania.module.home.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.fenrania.module.home.R;
import com.ruffian.library.widget.RFrameLayout;
import com.ruffian.library.widget.RTextView;

public final class ItemVipGoodsNormalBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat root;

  @NonNull
  public final View bottomCheckIcon;

  @NonNull
  public final TextView beforePrice;

  @NonNull
  public final TextView nowPrice;

  @NonNull
  public final RTextView limitTag;

  /**
   * Child found by item_vip_goods_root below the root; it is a separate view from the one getRoot
   * returns.
   */
  @NonNull
  public final RFrameLayout goodsRoot;

  @NonNull
  public final TextView timeHour;

  @NonNull
  public final LinearLayoutCompat timeLayout;

  @NonNull
  public final TextView timeMinute;

  @NonNull
  public final TextView timeSecond;

  @NonNull
  public final TextView title;

  private ItemVipGoodsNormalBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull View itemBottomCheckIcon, @NonNull TextView itemGoodsBeforePrice,
      @NonNull TextView itemGoodsNowPrice, @NonNull RTextView itemVipGoodsLimitTv,
      @NonNull RFrameLayout itemVipGoodsRoot, @NonNull TextView itemVipGoodsTimeHour,
      @NonNull LinearLayoutCompat itemVipGoodsTimeLl, @NonNull TextView itemVipGoodsTimeMinu,
      @NonNull TextView itemVipGoodsTimeSecond, @NonNull TextView itemVipGoodsTitle) {
    this.root = rootView;
    this.bottomCheckIcon = itemBottomCheckIcon;
    this.beforePrice = itemGoodsBeforePrice;
    this.nowPrice = itemGoodsNowPrice;
    this.limitTag = itemVipGoodsLimitTv;
    this.goodsRoot = itemVipGoodsRoot;
    this.timeHour = itemVipGoodsTimeHour;
    this.timeLayout = itemVipGoodsTimeLl;
    this.timeMinute = itemVipGoodsTimeMinu;
    this.timeSecond = itemVipGoodsTimeSecond;
    this.title = itemVipGoodsTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return root;
  }

  @NonNull
  public static ItemVipGoodsNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipGoodsNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below so that bind always gets the layout root; an attaching
    // inflate returns the parent instead.
    View root = inflater.inflate(R.layout.item_vip_goods_normal, parent, false);
    if (attachToParent) {
      // This throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipGoodsNormalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // On the first null, break leaves the block with id set to that lookup's id. Order matters for
    // the report: if goodsRoot and timeHour are both absent, item_vip_goods_root is named because
    // it is looked up first.
    missingId: {
      id = R.id.item_bottom_check_icon;
      View bottomCheckIcon = rootView.findViewById(id);
      if (bottomCheckIcon == null) {
        break missingId;
      }

      id = R.id.item_goods_before_price;
      TextView beforePrice = rootView.findViewById(id);
      if (beforePrice == null) {
        break missingId;
      }

      id = R.id.item_goods_now_price;
      TextView nowPrice = rootView.findViewById(id);
      if (nowPrice == null) {
        break missingId;
      }

      id = R.id.item_vip_goods_limit_tv;
      RTextView limitTag = rootView.findViewById(id);
      if (limitTag == null) {
        break missingId;
      }

      id = R.id.item_vip_goods_root;
      RFrameLayout goodsRoot = rootView.findViewById(id);
      if (goodsRoot == null) {
        break missingId;
      }

      id = R.id.item_vip_goods_time_hour;
      TextView timeHour = rootView.findViewById(id);
      if (timeHour == null) {
        break missingId;
      }

      id = R.id.item_vip_goods_time_ll;
      LinearLayoutCompat timeLayout = rootView.findViewById(id);
      if (timeLayout == null) {
        break missingId;
      }

      id = R.id.item_vip_goods_time_minu;
      TextView timeMinute = rootView.findViewById(id);
      if (timeMinute == null) {
        break missingId;
      }

      id = R.id.item_vip_goods_time_second;
      TextView timeSecond = rootView.findViewById(id);
      if (timeSecond == null) {
        break missingId;
      }

      id = R.id.item_vip_goods_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Runs only after all ten lookups succeed. The cast throws ClassCastException if rootView is
      // not a LinearLayoutCompat.
      return new ItemVipGoodsNormalBinding((LinearLayoutCompat) rootView, bottomCheckIcon,
          beforePrice, nowPrice, limitTag, goodsRoot, timeHour, timeLayout, timeMinute, timeSecond,
          title);
    }
    // Only a break reaches here, so id is the first missing id, and getResourceName turns it into
    // its full name.
    String missingId = rootView.getResources().getResourceName(id);
    // decrypt(0, 31, 88) rebuilds all 31 keys entries with key 88, and the missing name is
    // appended after that prefix.
    throw new NullPointerException(decrypt(0, 31, 88).concat(missingId));
  }

  /**
   * The 31 encoded prefix characters, readable only after XOR with 88, the single key this class
   * passes.
   */
  private static short[] keys = {(short) 21, (short) 49, (short) 43, (short) 43, (short) 49, (short)
      54, (short) 63, (short) 120, (short) 42, (short) 61, (short) 41, (short) 45, (short) 49, (short)
      42, (short) 61, (short) 60, (short) 120, (short) 46, (short) 49, (short) 61, (short) 47, (short)
      120, (short) 47, (short) 49, (short) 44, (short) 48, (short) 120, (short) 17, (short) 28,
      (short) 98, (short) 120};

  /**
   * @param start inclusive;
   * @param end exclusive
   */
  private static String decrypt(int start, int end, int key) {
    // Makes end - start chars, which is 31 here. An end before start or past 31 throws instead of
    // returning.
    final char[] value = new char[end - start];
    for (int i = 0; i < end - start; ++i) {
      // Each entry at start + i is XORed with key, and the char cast keeps the low 16 bits.
      value[i] = (char) (ItemVipGoodsNormalBinding.keys[i + start] ^ key);
    }
    return new String(value);
  }
}
