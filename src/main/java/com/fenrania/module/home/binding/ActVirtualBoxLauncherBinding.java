/*
 * Holds typed references to the views of the act_virtual_box_launcher_layout layout: a
 * LinearLayout root with an image, a title text view, a description text view and a WaveView.
 * Callers get an instance through inflate, which builds the tree and forwards its root to bind, or
 * by calling bind on a root they inflated themselves. bind checks the four children one after
 * another and throws a NullPointerException naming the resource of the first one that is absent.
 * Otherwise it returns a holder that keeps the same views for its lifetime.
 */
package com.fenrania.module.home.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.fenrania.module.home.view.WaveView;

public final class ActVirtualBoxLauncherBinding implements ViewBinding {
    /**
     * Encoded text for the start of the exception message. It is read only through decode, with
     * the key 5327 passed from bind.
     */
    private static short[] encodedStrings = {(short) 5250, (short) 5286, (short) 5308, (short) 5308,
            (short) 5286, (short) 5281, (short) 5288, (short) 5359, (short) 5309, (short) 5290, (short) 5310,
            (short) 5306, (short) 5286, (short) 5309, (short) 5290, (short) 5291, (short) 5359, (short) 5305,
            (short) 5286, (short) 5290, (short) 5304, (short) 5359, (short) 5304, (short) 5286, (short) 5307,
            (short) 5287, (short) 5359, (short) 5254, (short) 5259, (short) 5365, (short) 5359};

    @androidx.annotation.NonNull
    private final LinearLayout root;

    @androidx.annotation.NonNull
    public final AppCompatImageView icStartLauncher;

    @androidx.annotation.NonNull
    public final AppCompatTextView tvStartLaunchDesc;

    @androidx.annotation.NonNull
    public final AppCompatTextView tvStartLaunchTitle;

    @androidx.annotation.NonNull
    public final WaveView waveView;

    private ActVirtualBoxLauncherBinding(@androidx.annotation.NonNull LinearLayout rootView,
                                         @androidx.annotation.NonNull AppCompatImageView icStartLauncher,
                                         @androidx.annotation.NonNull AppCompatTextView tvStartLaunchDesc,
                                         @androidx.annotation.NonNull AppCompatTextView tvStartLaunchTitle,
                                         @androidx.annotation.NonNull WaveView waveView) {
        this.root = rootView;
        this.icStartLauncher = icStartLauncher;
        this.tvStartLaunchDesc = tvStartLaunchDesc;
        this.tvStartLaunchTitle = tvStartLaunchTitle;
        this.waveView = waveView;
    }

    @androidx.annotation.NonNull
    public static ActVirtualBoxLauncherBinding bind(@androidx.annotation.NonNull View rootView) {
        // Keeps the id of the current lookup so that, after a break out of the labeled block, the
        // error refers to the view that failed.
        int id;
        missingId:
        {
            id = com.fenrania.module.home.R.id.ic_start_launcher;
            // The order of the checks decides which id is reported when several views are absent:
            // ic_start_launcher first, waveView last.
            AppCompatImageView icStartLauncher = rootView.findViewById(id);
            if (icStartLauncher == null) {
                break missingId;
            }

            id = com.fenrania.module.home.R.id.tv_start_launch_desc;
            AppCompatTextView tvStartLaunchDesc = rootView.findViewById(id);
            if (tvStartLaunchDesc == null) {
                break missingId;
            }

            id = com.fenrania.module.home.R.id.tv_start_launch_title;
            AppCompatTextView tvStartLaunchTitle = rootView.findViewById(id);
            if (tvStartLaunchTitle == null) {
                break missingId;
            }

            id = com.fenrania.module.home.R.id.waveView;
            WaveView waveView = rootView.findViewById(id);
            if (waveView == null) {
                break missingId;
            }

            // All four views were found. The root must be a LinearLayout, otherwise this cast
            // throws ClassCastException before any holder exists.
            return new ActVirtualBoxLauncherBinding((LinearLayout) rootView, icStartLauncher,
                    tvStartLaunchDesc, tvStartLaunchTitle, waveView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the decoded prefix plus the resource name of the absent id rather than
        // its bare number.
        throw new NullPointerException(decode(0, 31, 5327).concat(missingId));
    }

    @androidx.annotation.NonNull
    public static ActVirtualBoxLauncherBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Shortcut for inflating without a parent. The returned root has no layout params from a
        // parent and is not attached.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ActVirtualBoxLauncherBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                                       @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, is used only for layout params here. Adding the root to parent
        // is done manually below, so attachToParent true with a null parent ends in a
        // NullPointerException.
        View root = inflater.inflate(com.fenrania.module.home.R.layout.act_virtual_box_launcher_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    // XOR-decodes a slice of encodedStrings with the given key
    private static String decode(int start, int end, int mod) {
        // Sized end - start, so bind's call with 0 and 31 yields exactly 31 chars covering the
        // whole array.
        char[] result = new char[end - start];
        for (int i = 0; i < end - start; i++) {
            result[i] = (char) (encodedStrings[start + i] ^ mod);
        }
        return new String(result);
    }
}
