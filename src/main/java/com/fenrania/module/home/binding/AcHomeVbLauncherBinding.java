/*
 * Holds typed references to the launcher layout's icon image, splash container and logo row, with
 * a RelativeLayout as root. inflate creates the tree and passes its root to bind. bind finds the
 * three children by id in order and throws, naming the resource, at the first one that is absent.
 */
package com.fenrania.module.home.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;
import com.fenrania.module.home.R;

public final class AcHomeVbLauncherBinding implements ViewBinding {
  /**
   * Encoded error-message prefix; decode XORs a range of these entries with a key to rebuild it.
   */
  private static short[] encodedChars = { 364, 328, 338, 338, 328, 335, 326, 257, 339, 324, 336, 340, 328, 339, 324, 325, 257, 343, 328, 324, 342, 257, 342, 328, 341, 329, 257, 360, 357, 283, 257 };

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivVbLauncherIcon;

  @NonNull
  public final RelativeLayout rvSplashContainer;

  @NonNull
  public final LinearLayout virLogoView;

  private AcHomeVbLauncherBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivVbLauncherIcon, @NonNull RelativeLayout rvSplashContainer,
      @NonNull LinearLayout virLogoView) {
    this.rootView = rootView;
    this.ivVbLauncherIcon = ivVbLauncherIcon;
    this.rvSplashContainer = rvSplashContainer;
    this.virLogoView = virLogoView;
  }

  @NonNull
  public static AcHomeVbLauncherBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // The first null lookup breaks out here, so a partly built binding is never returned.
    missingId: {
      id = R.id.iv_vb_launcher_icon;
      AppCompatImageView ivVbLauncherIcon = rootView.findViewById(id);
      if (ivVbLauncherIcon == null) {
        break missingId;
      }

      id = R.id.rv_splash_container;
      RelativeLayout rvSplashContainer = rootView.findViewById(id);
      if (rvSplashContainer == null) {
        break missingId;
      }

      id = R.id.vir_logo_view;
      LinearLayout virLogoView = rootView.findViewById(id);
      if (virLogoView == null) {
        break missingId;
      }

      // Fails with ClassCastException unless the bound view is a RelativeLayout.
      return new AcHomeVbLauncherBinding((RelativeLayout) rootView, ivVbLauncherIcon,
          rvSplashContainer, virLogoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Same prefix scheme as the other bindings in this package, but keyed with 289; the readable
    // resource name is appended.
    throw new NullPointerException(decode(0, 31, 289).concat(missingId));
  }

  @NonNull
  public static AcHomeVbLauncherBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and a false flag, the root is neither attached nor given layout
    // parameters by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcHomeVbLauncherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ac_home_vb_launcher_layout, parent, false);
    // Requires a non-null parent when true; attaching after inflation keeps bind working on the
    // layout root rather than on the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
private static String decode(int start, int len, int key){char[] _char = new char[len - start];for(int i = 0;i<len - start;i++){_char[i] = (char) (encodedChars[start +i] ^key);}return new String(_char);}}
