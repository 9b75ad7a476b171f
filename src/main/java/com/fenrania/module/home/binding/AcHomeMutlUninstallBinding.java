/*
 * Wraps the views of the ac_home_mutl_uninstall layout in typed fields. inflate and
 * inflateAttached build the view tree and pass its root to bind, which looks up the button, the
 * title bar and the RecyclerView beneath it and hands them to the private constructor. bind is the
 * only path that creates an instance, so every public field is non-null once an object exists.
 * When a lookup fails, bind throws a NullPointerException whose message is a prefix produced by
 * decode, followed by the resource name of the missing id.
 */
package com.fenrania.module.home.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrania.and.libapp.view.TitleBar;
import com.fenrania.module.home.R;
import com.ruffian.library.widget.RTextView;

public final class AcHomeMutlUninstallBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Filled once by the static block, which runs before any static method of the class can be
   * called; only decode reads it.
   */
  private static short[] encodedChars;

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RTextView btnHomeMutlUninstall;

  @NonNull
  public final TitleBar homeMutlUninstallTitlebar;

  @NonNull
  public final RecyclerView homeRvMutlUninstall;

  private AcHomeMutlUninstallBinding(@NonNull LinearLayout rootView,
      @NonNull RTextView btnHomeMutlUninstall, @NonNull TitleBar homeMutlUninstallTitlebar,
      @NonNull RecyclerView homeRvMutlUninstall) {
    this.rootView = rootView;
    this.btnHomeMutlUninstall = btnHomeMutlUninstall;
    this.homeMutlUninstallTitlebar = homeMutlUninstallTitlebar;
    this.homeRvMutlUninstall = homeRvMutlUninstall;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcHomeMutlUninstallBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no LayoutParams from a container and is not attached
    // anywhere.
    return inflateAttached(inflater, null, false);
  }

  @NonNull
  public static AcHomeMutlUninstallBinding inflateAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams for the root. Attaching is
    // always left false here and done by hand below, so bind receives the layout's own root either
    // way.
    View root = inflater.inflate(R.layout.ac_home_mutl_uninstall, parent, false);
    if (attachToParent) {
      // parent is dereferenced only on this path, so it must be non-null whenever attachToParent
      // is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcHomeMutlUninstallBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the shared error path below.
    int id;
    // Lookups run in field order, and id keeps the last one tried, so the first missing view is
    // the one named in the error.
    missingId: {
      id = R.id.btn_home_mutl_uninstall;
      RTextView btnHomeMutlUninstall = rootView.findViewById(id);
      if (btnHomeMutlUninstall == null) {
        break missingId;
      }

      id = R.id.home_mutl_uninstall_titlebar;
      TitleBar homeMutlUninstallTitlebar = rootView.findViewById(id);
      if (homeMutlUninstallTitlebar == null) {
        break missingId;
      }

      id = R.id.home_rv_mutl_uninstall;
      RecyclerView homeRvMutlUninstall = rootView.findViewById(id);
      if (homeRvMutlUninstall == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; otherwise this cast throws ClassCastException even after
      // all three lookups succeed.
      return new AcHomeMutlUninstallBinding((LinearLayout) rootView, btnHomeMutlUninstall,
          homeMutlUninstallTitlebar, homeRvMutlUninstall);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // decode(0, 31, 8827) reads all 31 entries of encodedChars, and the missing view's name is
    // appended after them.
    throw new NullPointerException(decode(0, 31, 8827).concat(missingId));
  }

  static {
    encodedChars = new short[]{ 8758, 8722, 8712, 8712, 8722, 8725, 8732, 8795, 8713, 8734, 8714, 8718 ,8722, 8713, 8734, 8735, 8795, 8717 ,8722, 8734, 8716, 8795, 8716, 8722, 8719 ,8723, 8795, 8754, 8767, 8769, 8795 };
  }

  // XOR-decodes encodedChars[start, end) with the given key.
  private static String decode(int start, int end, int key) {
    // end minus start sets the result length: 0 to 31 gives 31 chars, equal bounds give an empty
    // string, and end below start makes the size negative and throws.
    char [] chars = new char[end-start];
    for (int i = 0; i < end-start; i++) {
      // XOR on a short and an int yields an int, and the cast to char keeps its low 16 bits.
      chars[i] = (char) (encodedChars[start+i] ^ key);
    }
    return new String(chars);
  }
}
