/*
 * View binding for the dialog_user_privary layout, which holds an agree button, a content text and
 * a disagree button. inflate builds the layout detached, adds it to the parent only on request,
 * then calls bind. bind looks the three views up in that order, and the root must be a
 * LinearLayout. The first missing view stops the lookup and throws NullPointerException naming it.
 */
package com.fenrania.and.binding.layout;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lihang.ShadowLayout;
import com.fenrania.and.binding.R;

public final class DialogUserPrivaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShadowLayout agreeButton;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView disagreeButton;

  private DialogUserPrivaryBinding(@NonNull LinearLayout rootView,
      @NonNull ShadowLayout agreeButton, @NonNull TextView contentText,
      @NonNull TextView disagreeButton) {
    this.rootView = rootView;
    this.agreeButton = agreeButton;
    this.contentText = contentText;
    this.disagreeButton = disagreeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserPrivaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserPrivaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but false keeps its layout params while leaving attachment to the
    // step below; true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_user_privary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserPrivaryBinding bind(@NonNull View rootView) {
    int id;
    // id is set just before each lookup, so when a lookup returns null and control drops out of
    // the block, id names that view. If the content text is missing, the error names
    // loading_tv_content and the disagree button is never looked up.
    missingId: {
      id = R.id.loading_tv_agree;
      ShadowLayout agreeButton = rootView.findViewById(R.id.loading_tv_agree);
      if (agreeButton != null) {
        id = R.id.loading_tv_content;
        TextView contentText = rootView.findViewById(R.id.loading_tv_content);
        if (contentText != null) {
          id = R.id.loading_tv_disagree;
          TextView disagreeButton = rootView.findViewById(R.id.loading_tv_disagree);
          if (disagreeButton != null) {
            // Throws ClassCastException if the root is not a LinearLayout.
            return new DialogUserPrivaryBinding((LinearLayout) rootView, agreeButton, contentText,
                disagreeButton);
          }
        }
      }
    }
    String name = rootView.getResources().getResourceName(id);
    // Appends the missing view's resource name to the decoded prefix.
    throw new NullPointerException(decodeString(0, 31, 8842).concat(name));
  }

  /**
   * len is an exclusive end index; each short from offset up to len is XORed with keystream and
   * cast to char.
   */
  private static String decodeString(int offset, int len, int keystream) {
    char[] cbuf = new char[len - offset];
    for (int i = 0; i < len - offset; i++) {
      cbuf[i] = (char) (encodedChars[offset + i] ^ keystream);
    }
    return new String(cbuf);
  }

  private static short[] encodedChars = new short[]{8903, 8931, 8953, 8953, 8931, 8932, 8941, 8874,
    8952, 8943, 8955, 8959, 8931, 8952, 8943, 8942, 8874, 8956, 8931, 8943, 8957, 8874, 8957,
    8931, 8958, 8930, 8874, 8899, 8910, 8880, 8874};
}
