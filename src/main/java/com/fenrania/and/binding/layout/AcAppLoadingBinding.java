/*
 * View binding for the ac_app_loading layout. inflate builds the layout detached, adds it to the
 * parent only on request, and hands the root to bind. bind looks up the single LoadingView child
 * by id and wraps it with the root. A missing child throws NullPointerException whose message ends
 * with that view's resource name.
 */
package com.fenrania.and.binding.layout;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.fenrania.and.binding.R;
import com.fenrania.and.wkabd.view.LoadingView;

public final class AcAppLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LoadingView animLoading;

  private AcAppLoadingBinding(@NonNull LinearLayoutCompat rootView, @NonNull LoadingView animLoading) {
    this.rootView = rootView;
    this.animLoading = animLoading;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AcAppLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcAppLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params from the parent without attaching it;
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.ac_app_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcAppLoadingBinding bind(@NonNull View rootView) {
    int id;
    // If the lookup fails, control leaves the block with id still set to the view that was looked
    // up, which names it in the error.
    missingId: {
      id = R.id.anim_loading;
      LoadingView animLoading = rootView.findViewById(R.id.anim_loading);
      if (animLoading != null) {
        // The root must be a LinearLayoutCompat, or this cast throws ClassCastException.
        return new AcAppLoadingBinding((LinearLayoutCompat) rootView, animLoading);
      }
    }
    String name = rootView.getResources().getResourceName(id);
    // The message is the decoded prefix with the missing view's full resource name appended.
    throw new NullPointerException(decodeString(0, 31, 1357).concat(name));
  }

  private static String decodeString(int offset, int len, int keystream) {
    char[] cbuf = new char[len - offset];
    for (int i = 0; i < len - offset; i++) {
      cbuf[i] = (char) (encodedChars[offset + i] ^ keystream);
    }
    return new String(cbuf);
  }

  private static short[] encodedChars = new short[]{1280, 1316, 1342, 1342, 1316, 1315, 1322, 1389,
    1343, 1320, 1340, 1336, 1316, 1343, 1320, 1321, 1389, 1339, 1316, 1320, 1338, 1389, 1338,
    1316, 1337, 1317, 1389, 1284, 1289, 1399, 1389};
}
