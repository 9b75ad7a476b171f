/*
 * Binds the views of the frag_home_layout layout into one object of typed, final references.
 * Either inflate overload builds the view tree and hands its root to bind. bind looks up twelve
 * child views by id, stops at the first one it cannot find, and otherwise passes them all with the
 * root to the private constructor. A missing view ends in a NullPointerException: its message is a
 * 31-character prefix rebuilt by decrypt from the keys table, followed by the resource name of the
 * absent id. The only static state is that table, so bindings from separate inflations share
 * nothing.
 */
package com.fenrania.module.home.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenrania.module.home.R;
import com.fenrania.module.home.ui.view.AttachLayout;
import com.ruffian.library.widget.RTextView;

public final class FragHomeLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final RTextView startButton;

  @NonNull
  public final ConstraintLayout homeGuideLayout;

  @NonNull
  public final LinearLayoutCompat homeMainLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView vipOffText;

  @NonNull
  public final ImageView floatContentImage;

  @NonNull
  public final ImageView vipImage;

  @NonNull
  public final AttachLayout floatLayout;

  @NonNull
  public final TextView appNameText;

  @NonNull
  public final TextView floatTimeText;

  @NonNull
  public final TextView welcomeContentText;

  @NonNull
  public final TextView welcomeTitleText;

  /**
   * Only bind calls this, after every lookup returned non-null, so each argument is present. The
   * fields are final and are assigned once here.
   */
  private FragHomeLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull RTextView btnHomeStart,
      @NonNull ConstraintLayout homeLlGuideLayout, @NonNull LinearLayoutCompat homeMainLayout,
      @NonNull RecyclerView homeRv, @NonNull TextView homeTvVipOff, @NonNull ImageView imgHomeFloatContent,
      @NonNull ImageView imgHomeVip, @NonNull AttachLayout llHomeFloatLayout, @NonNull TextView tvHomeAppName,
      @NonNull TextView tvHomeFloatTime, @NonNull TextView tvHomeWelcomeContent,
      @NonNull TextView tvHomeWelcomeTitle) {
    this.root = rootView;
    this.startButton = btnHomeStart;
    this.homeGuideLayout = homeLlGuideLayout;
    this.homeMainLayout = homeMainLayout;
    this.recyclerView = homeRv;
    this.vipOffText = homeTvVipOff;
    this.floatContentImage = imgHomeFloatContent;
    this.vipImage = imgHomeVip;
    this.floatLayout = llHomeFloatLayout;
    this.appNameText = tvHomeAppName;
    this.floatTimeText = tvHomeFloatTime;
    this.welcomeContentText = tvHomeWelcomeContent;
    this.welcomeTitleText = tvHomeWelcomeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragHomeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached anywhere. The caller adds getRoot() to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragHomeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is always told not to attach, and the parent, if given, only supplies layout
    // parameters. Attaching is done separately below so that bind still receives the layout's
    // root; an attaching inflate would return the parent instead.
    View root = inflater.inflate(R.layout.frag_home_layout, parent, false);
    if (attachToParent) {
      // If attachToParent is true while parent is null, this call throws NullPointerException, so
      // callers passing no parent must pass false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragHomeLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // findViewById searches rootView and its descendants. Lookups run in field order, so when
    // several views are missing only the first one's id is reported; for example btn_home_start is
    // reported before home_rv.
    missingId: {
      id = R.id.btn_home_start;
      RTextView startButton = rootView.findViewById(id);
      if (startButton == null) {
        break missingId;
      }

      id = R.id.home_ll_guide_layout;
      ConstraintLayout homeGuideLayout = rootView.findViewById(id);
      if (homeGuideLayout == null) {
        break missingId;
      }

      id = R.id.home_main_layout;
      LinearLayoutCompat homeMainLayout = rootView.findViewById(id);
      if (homeMainLayout == null) {
        break missingId;
      }

      id = R.id.home_rv;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.home_tv_vip_off;
      TextView vipOffText = rootView.findViewById(id);
      if (vipOffText == null) {
        break missingId;
      }

      id = R.id.img_home_float_content;
      ImageView floatContentImage = rootView.findViewById(id);
      if (floatContentImage == null) {
        break missingId;
      }

      id = R.id.img_home_vip;
      ImageView vipImage = rootView.findViewById(id);
      if (vipImage == null) {
        break missingId;
      }

      id = R.id.ll_home_float_layout;
      AttachLayout floatLayout = rootView.findViewById(id);
      if (floatLayout == null) {
        break missingId;
      }

      id = R.id.tv_home_app_name;
      TextView appNameText = rootView.findViewById(id);
      if (appNameText == null) {
        break missingId;
      }

      id = R.id.tv_home_float_time;
      TextView floatTimeText = rootView.findViewById(id);
      if (floatTimeText == null) {
        break missingId;
      }

      id = R.id.tv_home_welcome_content;
      TextView welcomeContentText = rootView.findViewById(id);
      if (welcomeContentText == null) {
        break missingId;
      }

      id = R.id.tv_home_welcome_title;
      TextView welcomeTitleText = rootView.findViewById(id);
      if (welcomeTitleText == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null. The cast still throws
      // ClassCastException if rootView is not a ConstraintLayout.
      return new FragHomeLayoutBinding((ConstraintLayout) rootView, startButton, homeGuideLayout,
          homeMainLayout, recyclerView, vipOffText, floatContentImage, vipImage, floatLayout,
          appNameText, floatTimeText, welcomeContentText, welcomeTitleText);
    }
    // Reached only through a break, so id holds the first missing id, and getResourceName gives
    // its full resource name. The local named missingId does not clash with the block label of the
    // same name, because Java keeps labels and variables apart.
    String missingId = rootView.getResources().getResourceName(id);
    // decrypt(0, 31, 5369) rebuilds every one of the 31 keys entries with key 5369, and the
    // resource name is appended after that prefix.
    throw new NullPointerException(decrypt(0, 31, 5369).concat(missingId));
  }

  /**
   * Holds the 31 encoded characters of the error prefix. An entry only yields a character after
   * XOR with the key passed to decrypt, and 5369 is the only key this class uses.
   */
  private static short[] keys = {(short) 5300, (short) 5264, (short) 5258, (short) 5258, (short)
      5264, (short) 5271, (short) 5278, (short) 5337, (short) 5259, (short) 5276, (short) 5256,
      (short) 5260, (short) 5264, (short) 5259, (short) 5276, (short) 5277, (short) 5337, (short)
      5263, (short) 5264, (short) 5276, (short) 5262, (short) 5337, (short) 5262, (short) 5264,
      (short) 5261, (short) 5265, (short) 5337, (short) 5296, (short) 5309, (short) 5315, (short)
      5337};

  /**
   * @param start inclusive;
   * @param end exclusive
   */
  private static String decrypt(int start, int end, int key) {
    // The length is end - start, so decrypt(0, 31, k) makes 31 chars. An end below start throws
    // NegativeArraySizeException, and an end past 31 reads beyond keys and throws
    // ArrayIndexOutOfBoundsException.
    final char[] value = new char[end - start];
    for (int i = 0; i < end - start; ++i) {
      // The entry at start + i is widened to int and XORed with key, and the cast keeps the low 16
      // bits as one UTF-16 char.
      value[i] = (char) (FragHomeLayoutBinding.keys[i + start] ^ key);
    }
    return new String(value);
  }
}
