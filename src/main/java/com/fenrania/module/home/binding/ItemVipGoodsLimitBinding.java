/*
 * Binds the views of the item_vip_goods_limit layout: a FrameLayout root and nine children looked
 * up by id, namely a check icon, a title, two price texts, a tag, and hour, minute and second
 * texts with their layout. inflate builds the tree and hands its root to bind. bind finds each
 * child in a fixed order and either passes them to the private constructor or throws
 * NullPointerException. That exception names the first missing id after a prefix that decrypt
 * rebuilds from this class's keys.
 */
package com.fenrania.module.home.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.fenrania.module.home.R;
import com.ruffian.library.widget.RTextView;

public final class ItemVipGoodsLimitBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final View bottomCheckIcon;

  @NonNull
  public final TextView beforePrice;

  @NonNull
  public final TextView nowPrice;

  @NonNull
  public final RTextView limitTag;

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

  private ItemVipGoodsLimitBinding(@NonNull FrameLayout rootView, @NonNull View itemBottomCheckIcon,
      @NonNull TextView itemGoodsBeforePrice, @NonNull TextView itemGoodsNowPrice,
      @NonNull RTextView itemVipGoodsLimitTv, @NonNull TextView itemVipGoodsTimeHour,
      @NonNull LinearLayoutCompat itemVipGoodsTimeLl, @NonNull TextView itemVipGoodsTimeMinu,
      @NonNull TextView itemVipGoodsTimeSecond, @NonNull TextView itemVipGoodsTitle) {
    this.root = rootView;
    this.bottomCheckIcon = itemBottomCheckIcon;
    this.beforePrice = itemGoodsBeforePrice;
    this.nowPrice = itemGoodsNowPrice;
    this.limitTag = itemVipGoodsLimitTv;
    this.timeHour = itemVipGoodsTimeHour;
    this.timeLayout = itemVipGoodsTimeLl;
    this.timeMinute = itemVipGoodsTimeMinu;
    this.timeSecond = itemVipGoodsTimeSecond;
    this.title = itemVipGoodsTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemVipGoodsLimitBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout parameters and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipGoodsLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call so the returned view is always the layout root;
    // asked to attach, the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.item_vip_goods_limit, parent, false);
    if (attachToParent) {
      // This throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipGoodsLimitBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookups run in field order. On the first null, break jumps past the block with id still set
    // to that lookup's id, so only that one id is reported.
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

      // Casts to FrameLayout, so a root of another type fails with ClassCastException even after
      // every child was found.
      return new ItemVipGoodsLimitBinding((FrameLayout) rootView, bottomCheckIcon, beforePrice,
          nowPrice, limitTag, timeHour, timeLayout, timeMinute, timeSecond, title);
    }
    // Only reachable via break; getResourceName gives the full resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    // The 31-char prefix comes from XORing every keys entry with 9396. decrypt here reads only
    // ItemVipGoodsLimitBinding.keys, so this table and key work as a pair.
    throw new NullPointerException(decrypt(0, 31, 9396).concat(missingId));
  }

  /**
   * Encoded prefix characters, readable only after each is XORed with 9396, the one key used with
   * this table.
   */
  private static short[] keys = {(short) 9465, (short) 9437, (short) 9415, (short) 9415, (short)
      9437, (short) 9434, (short) 9427, (short) 9364, (short) 9414, (short) 9425, (short) 9413,
      (short) 9409, (short) 9437, (short) 9414, (short) 9425, (short) 9424, (short) 9364, (short)
      9410, (short) 9437, (short) 9425, (short) 9411, (short) 9364, (short) 9411, (short) 9437,
      (short) 9408, (short) 9436, (short) 9364, (short) 9469, (short) 9456, (short) 9358, (short)
      9364};

  /**
   * @param start inclusive;
   * @param end exclusive
   */
  private static String decrypt(int start, int end, int key) {
    // Makes end - start chars, which is 31 for the single call. A negative length or an end past
    // 31 throws.
    final char[] value = new char[end - start];
    for (int i = 0; i < end - start; ++i) {
      // Widens the short to int, XORs it with key and keeps the low 16 bits as a char.
      value[i] = (char) (ItemVipGoodsLimitBinding.keys[i + start] ^ key);
    }
    return new String(value);
  }
}
