/*
 * Binds the views of R.layout.dialog_callbak: a FrameLayout root plus six children found by id.
 * inflate and inflateAndAttach inflate the layout and pass the root to bind, and bind also works
 * on trees inflated elsewhere. bind throws a NullPointerException naming the first id it cannot
 * resolve, so a caller gets either every reference or none.
 */
package com.fenrania.module.home.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrania.module.home.R;
import com.ruffian.library.widget.REditText;
import com.ruffian.library.widget.RTextView;
import com.willy.ratingbar.ScaleRatingBar;

public final class DialogCallbackBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Every public view field is non-null once built, because the private constructor is reached
   * only from bind, after each lookup has succeeded.
   */
  @NonNull
  public final RTextView btnHomeCallbackSubmit;

  @NonNull
  public final ScaleRatingBar callbackRating;

  @NonNull
  public final TextView callbackTvNo;

  @NonNull
  public final TextView dialogCallback1;

  @NonNull
  public final ImageView dialogCallbackTop;

  @NonNull
  public final REditText edDialogCallback;

  private DialogCallbackBinding(@NonNull FrameLayout rootView, @NonNull RTextView btnHomeCallbackSubmit,
      @NonNull ScaleRatingBar callbackRating, @NonNull TextView callbackTvNo,
      @NonNull TextView dialogCallback1, @NonNull ImageView dialogCallbackTop,
      @NonNull REditText edDialogCallback) {
    this.rootView = rootView;
    this.btnHomeCallbackSubmit = btnHomeCallbackSubmit;
    this.callbackRating = callbackRating;
    this.callbackTvNo = callbackTvNo;
    this.dialogCallback1 = dialogCallback1;
    this.dialogCallbackTop = dialogCallbackTop;
    this.edDialogCallback = edDialogCallback;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCallbackBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no parent layout params are generated for the root, and nothing is
    // attached.
    return inflateAndAttach(inflater, null, false);
  }

  @NonNull
  public static DialogCallbackBinding inflateAndAttach(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is the layout root rather than parent; parent
    // is still used to build the root's layout params.
    View root = layoutInflater.inflate(R.layout.dialog_callbak, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCallbackBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it still names the missing view; when several
    // are absent, the first in this order is reported.
    missingId: {
      id = R.id.btn_home_callback_submit;
      RTextView btnHomeCallbackSubmit = rootView.findViewById(id);
      if (btnHomeCallbackSubmit == null) {
        break missingId;
      }

      id = R.id.callback_rating;
      ScaleRatingBar callbackRating = rootView.findViewById(id);
      if (callbackRating == null) {
        break missingId;
      }

      id = R.id.callback_tv_no;
      TextView callbackTvNo = rootView.findViewById(id);
      if (callbackTvNo == null) {
        break missingId;
      }

      id = R.id.dialog_callback_1;
      TextView dialogCallback1 = rootView.findViewById(id);
      if (dialogCallback1 == null) {
        break missingId;
      }

      id = R.id.dialog_callback_top;
      ImageView dialogCallbackTop = rootView.findViewById(id);
      if (dialogCallbackTop == null) {
        break missingId;
      }

      id = R.id.ed_dialog_callback;
      REditText edDialogCallback = rootView.findViewById(id);
      if (edDialogCallback == null) {
        break missingId;
      }

      return new DialogCallbackBinding((FrameLayout) rootView, btnHomeCallbackSubmit, callbackRating, callbackTvNo, dialogCallback1, dialogCallbackTop, edDialogCallback);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is a 31-char prefix decoded from encodedChars with key 4001, followed by the
    // resource name in package:type/entry form.
    throw new NullPointerException(decodeString(0, 31, 4001).concat(missingId));
  }

  private static short[] encodedChars = {4076, 4040, 4050, 4050, 4040, 4047, 4038, 3969, 4051, 4036, 4048, 4052, 4040, 4051, 4036, 4037, 3969, 4055, 4040, 4036, 4054, 3969, 4054, 4040, 4053, 4041, 3969, 4072, 4069, 3995, 3969};

  // XOR-decodes encodedChars[start, end) with the given key.
  private static String decodeString(int start, int end, int code) {
      char[] charArray = new char[end-start];
      for (int i=0; i<end-start ; i++) {
        // Each short is XORed with code and narrowed to char, keeping the low 16 bits; bind's
        // range of 0 to 31 covers the whole table.
        charArray[i] = (char) (encodedChars[start+i] ^ code);
      }
      return new String(charArray);
  }
}
