/*
 * Binds the views of R.layout.dialog_common_vip: a RelativeLayout root and seven children, made up
 * of two images, a ConstraintLayout, a LinearLayoutCompat and three TextViews. inflate delegates
 * to inflateAndAttach with no parent, which inflates the layout and passes its root to bind. bind
 * resolves each child by id in a fixed order and either returns a complete binding or throws,
 * naming the first id that was absent.
 */
package com.fenrania.module.home.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenrania.module.home.R;

public final class DialogCommonVipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView dialogCommonActionContent;

  @NonNull
  public final ImageView dialogCommonClose;

  @NonNull
  public final ConstraintLayout dialogCommonContent;

  @NonNull
  public final TextView dialogCommonCountHour;

  @NonNull
  public final LinearLayoutCompat dialogCommonCountLl;

  @NonNull
  public final TextView dialogCommonCountMinu;

  @NonNull
  public final TextView dialogCommonCountSecond;

  /**
   * The constructor is private, so the only way to build an instance is through bind, which passes
   * in views it has already checked for null.
   */
  private DialogCommonVipBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView dialogCommonActionContent, @NonNull ImageView dialogCommonClose,
      @NonNull ConstraintLayout dialogCommonContent, @NonNull TextView dialogCommonCountHour,
      @NonNull LinearLayoutCompat dialogCommonCountLl, @NonNull TextView dialogCommonCountMinu,
      @NonNull TextView dialogCommonCountSecond) {
    this.rootView = rootView;
    this.dialogCommonActionContent = dialogCommonActionContent;
    this.dialogCommonClose = dialogCommonClose;
    this.dialogCommonContent = dialogCommonContent;
    this.dialogCommonCountHour = dialogCommonCountHour;
    this.dialogCommonCountLl = dialogCommonCountLl;
    this.dialogCommonCountMinu = dialogCommonCountMinu;
    this.dialogCommonCountSecond = dialogCommonCountSecond;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonVipBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not turned into parent LayoutParams.
    return inflateAndAttach(inflater, null, false);
  }

  @NonNull
  public static DialogCommonVipBinding inflateAndAttach(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root itself, which
    // bind needs; parent only shapes the layout params.
    View root = layoutInflater.inflate(R.layout.dialog_common_vip, parent, false);
    if (attachToParent) {
      // The view is attached by hand before binding, so a null parent with attachToParent true
      // throws NullPointerException before any lookup runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonVipBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id first; a null result breaks out of the labelled block with id
    // still naming the absent view.
    missingId: {
      id = R.id.dialog_common_action_content;
      ImageView dialogCommonActionContent = rootView.findViewById(id);
      if (dialogCommonActionContent == null) {
        break missingId;
      }

      id = R.id.dialog_common_close;
      ImageView dialogCommonClose = rootView.findViewById(id);
      if (dialogCommonClose == null) {
        break missingId;
      }

      id = R.id.dialog_common_content;
      ConstraintLayout dialogCommonContent = rootView.findViewById(id);
      if (dialogCommonContent == null) {
        break missingId;
      }

      id = R.id.dialog_common_count_hour;
      TextView dialogCommonCountHour = rootView.findViewById(id);
      if (dialogCommonCountHour == null) {
        break missingId;
      }

      id = R.id.dialog_common_count_ll;
      LinearLayoutCompat dialogCommonCountLl = rootView.findViewById(id);
      if (dialogCommonCountLl == null) {
        break missingId;
      }

      id = R.id.dialog_common_count_minu;
      TextView dialogCommonCountMinu = rootView.findViewById(id);
      if (dialogCommonCountMinu == null) {
        break missingId;
      }

      id = R.id.dialog_common_count_second;
      TextView dialogCommonCountSecond = rootView.findViewById(id);
      if (dialogCommonCountSecond == null) {
        break missingId;
      }

      // This cast throws ClassCastException if rootView is not a RelativeLayout, which a view
      // passed straight to bind may not be.
      return new DialogCommonVipBinding((RelativeLayout) rootView, dialogCommonActionContent, dialogCommonClose, dialogCommonContent, dialogCommonCountHour, dialogCommonCountLl, dialogCommonCountMinu, dialogCommonCountSecond);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is built from the 31 table entries decoded with key 2020, followed by the
    // resource name of the missing id.
    throw new NullPointerException(decodeString(0, 31, 2020).concat(missingId));
  }

  private static short[] encodedChars = {1961, 1933, 1943, 1943, 1933, 1930, 1923, 1988, 1942, 1921, 1941, 1937, 1933, 1942, 1921, 1920, 1988, 1938, 1933, 1921, 1939, 1988, 1939, 1933, 1936, 1932, 1988, 1965, 1952, 2014, 1988};

  // XOR-decodes encodedChars[start, end) with the given key.
  private static String decodeString(int start, int end, int code) {
      char[] charArray = new char[end-start];
      for (int i=0; i<end-start ; i++) {
        // XOR with code followed by a char cast keeps the low 16 bits of each entry.
        charArray[i] = (char) (encodedChars[start+i] ^ code);
      }
      return new String(charArray);
  }
}
