/*
 * Generic base for popup content whose view comes from a layout id, a caller's view, or a
 * FrameLayout that hosts a fragment, all built from the activity held by ActivityHolder. showIn
 * detaches the view from any other parent, adds it to the target, then calls the subclass's
 * bindContent with the data. For fragment popups it then posts a transaction that adds or shows
 * the fragment inside that FrameLayout and calls the matching shown hook. getView rebuilds the
 * view from layoutResId whenever customView is null, so reset and the setters decide what the next
 * show displays.
 */
package com.fenrania.and.libapp.view;

import android.app.Activity;
import android.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import lib.dialog.core.Logger;
import com.fenrania.and.binding.R;
import lib.dialog.core.base.ActivityHolder;

public abstract class PopupView<D> {
    /**
     * Read only by decodeString, which builds the message logged when no activity is available.
     */
    private static short[] encodedChars = {1022, 979, 987, 982, 981, 989, 994, 916, 979, 980, 979, 974, 896, 922, 20903, 23153,
            20652, 23736, 23938, -842, 985, 981, 980, 974, 991, 962, 974, 922, 19840, 922, 980, 975, 982, 982, 922,
            25004, 25744, 20903, 23153, 20652, -842, -30628, 25471, -30643, 25695, 29873, 922, 978, 974, 974, 970, 969,
            896, 917, 917, 989, 979, 974, 978, 975, 984, 916, 985, 981, 983, 917, 977, 981, 980, 989, 960, 975, 991,
            917, 1022, 979, 987, 982, 981, 989, 994, 917, 973, 979, 977, 979};
    /**
     * Null until built or set; getView inflates it from layoutResId on demand.
     */
    View customView;
    /**
     * Set only by the two fragment constructors.
     */
    public Window window;
    int layoutResId;
    private Fragment fragment;
    private androidx.fragment.app.Fragment fragmentX;

    public PopupView(int layoutResId) {
        // With no activity the constructor logs and returns, leaving layoutResId at 0 and
        // customView null.
        if (ActivityHolder.getActivity() == null) {
            Logger.log(decodeString(0, 86, 954));
            return;
        }
        this.layoutResId = layoutResId;
        // The throwaway RelativeLayout gives the inflated root RelativeLayout params without
        // attaching it anywhere.
        customView = LayoutInflater.from(ActivityHolder.getActivity()).inflate(layoutResId, new RelativeLayout(ActivityHolder.getActivity()), false);
    }

    @Deprecated
    public PopupView<D> addToParent(ViewGroup parent) {
        if (getView() == null) return this;
        // A view can have only one parent, so it is detached from any other parent first; if it is
        // already in the target parent, nothing happens.
        if (getView().getParent() != null) {
            if (getView().getParent() == parent) return this;
            ((ViewGroup) getView().getParent()).removeView(getView());
        }
        // Takes the parent's own layout params for the child, or match-parent RelativeLayout
        // params if the parent has none.
        ViewGroup.LayoutParams layoutParams = parent.getLayoutParams();
        if (layoutParams == null) layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        parent.addView(getView(), layoutParams);
        return this;
    }

    public PopupView<D> showIn(ViewGroup parent, ActivityHolder data) {
        if (getView() == null) return this;
        if (getView().getParent() != null) {
            if (getView().getParent() == parent) return this;
            ((ViewGroup) getView().getParent()).removeView(getView());
        }
        // Uses the params the view got at inflation, or match-parent params if it has none, such
        // as a view passed in directly.
        ViewGroup.LayoutParams layoutParams = getView().getLayoutParams();
        if (layoutParams == null) layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        parent.addView(getView(), layoutParams);
        // Unchecked cast: the holder is passed as D, and a mismatch shows up only where the
        // subclass uses it as D.
        bindContent((D) data, getView());
        // Posted so the transaction runs after the FrameLayout carrying id_frame_layout_custom is
        // attached, since the fragment manager looks up that container id.
        if (fragmentX != null || fragment != null) getView().post(new Runnable() {
            @Override
            public void run() {
                if (fragmentX != null && getView() instanceof FrameLayout) {
                    if (ActivityHolder.getActivity() instanceof AppCompatActivity) {
                        AppCompatActivity appCompatActivity = (AppCompatActivity) ActivityHolder.getActivity();
                        androidx.fragment.app.FragmentManager fragmentManager = appCompatActivity.getSupportFragmentManager();
                        androidx.fragment.app.FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                        // The first show adds the fragment to the container; later shows only make
                        // the existing one visible again.
                        if (!fragmentX.isAdded()) {
                            fragmentTransaction.add(R.id.id_frame_layout_custom, fragmentX);
                            fragmentTransaction.commit();
                        } else fragmentTransaction.show(fragmentX).commit();
                        // commit is asynchronous, so the fragment may not be attached yet when
                        // this hook runs.
                        onAppCompatFragmentShown((D) data, getView(), fragmentX, fragmentManager);
                    }
                }
                // Same flow for a framework fragment, driven through the activity's framework
                // FragmentManager.
                if (fragment != null && getView() instanceof FrameLayout) {
                    if (ActivityHolder.getActivity() instanceof Activity) {
                        Activity activity = (Activity) ActivityHolder.getActivity();
                        android.app.FragmentManager fragmentManager = activity.getFragmentManager();
                        android.app.FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                        if (!fragment.isAdded()) {
                            fragmentTransaction.add(R.id.id_frame_layout_custom, fragment);
                            fragmentTransaction.commit();
                        } else fragmentTransaction.show(fragment).commit();
                        onFragmentShown((D) data, getView(), fragment, fragmentManager);
                    }
                }
            }
        });
        return this;
    }

    /**
     * After reset, call setLayoutResId or setCustomView before getView, which would otherwise
     * inflate layout id 0.
     */
    public void reset() {
        layoutResId = 0;
        customView = null;
    }

    /**
     * Called by showIn with the passed data once the view has been added to the parent.
     */
    public abstract void bindContent(D data, View contentView);

    public View getView() {
        // Rebuilt from layoutResId with the activity current at that moment, so a reset view is
        // inflated again on the next call.
        if (customView == null) {
            customView = LayoutInflater.from(ActivityHolder.getActivity()).inflate(layoutResId, new RelativeLayout(ActivityHolder.getActivity()), false);
        }
        return customView;
    }

    public int getLayoutResId() {
        return layoutResId;
    }

    public PopupView<D> setCustomView(View customView) {
        // Only swaps the reference; a previous view stays in any parent it was added to.
        this.customView = customView;
        return this;
    }

    public PopupView<D> setLayoutResId(int layoutResId) {
        this.layoutResId = layoutResId;
        return this;
    }

    //just for a view-holder fragment
    public PopupView(Fragment fragment, Window inWindow) {
        // With no activity every field stays null; otherwise the FrameLayout gets the id the
        // posted transaction uses as its container.
        if (ActivityHolder.getActivity() == null) return;
        customView = new FrameLayout(ActivityHolder.getActivity());
        customView.setId(R.id.id_frame_layout_custom);
        this.fragment = fragment;
        window = inWindow;
        fragmentX = null;
    }

    //just for a view-holder fragment
    public PopupView(androidx.fragment.app.Fragment fragmentX, Window inWindow) {
        // Same as the framework constructor, but for an androidx fragment, which showIn adds
        // through the support FragmentManager.
        if (ActivityHolder.getActivity() == null) return;
        customView = new FrameLayout(ActivityHolder.getActivity());
        customView.setId(R.id.id_frame_layout_custom);
        this.fragmentX = fragmentX;
        window = inWindow;
        fragment = null;
    }

    //just for a view-holder fragment
    public void onFragmentShown(D data, View contentView, Fragment fragment, android.app.FragmentManager fragmentManager) {
    }

    //just for a view-holder fragment
    public void onAppCompatFragmentShown(D data, View contentView, androidx.fragment.app.Fragment fragment, androidx.fragment.app.FragmentManager fragmentManager) {
    }

    /**
     * Wraps a ready view without checking for an activity; layoutResId stays 0.
     */
    public PopupView(View customView) {
        this.customView = customView;
    }

    /**
     * len is an exclusive end index; each short in the range is XORed with keystream and cast to
     * char.
     */
    private static String decodeString(int offset, int len, int keystream) {
        char[] cbuf = new char[len - offset];
        for (int i = 0; i < len - offset; i++) {
            cbuf[i] = (char) (encodedChars[offset + i] ^ keystream);
        }
        return new String(cbuf);
    }
}
