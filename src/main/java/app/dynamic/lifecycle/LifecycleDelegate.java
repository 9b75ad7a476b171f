/*
 * Lifecycle callbacks for the object an AbstractDelegateFragment drives. Once a delegate exists,
 * that class calls onDestroy, onStartFragment, onLowMemory, onPause, onSaveInstanceState and
 * onStop directly; it never calls the other methods directly.
 */
package app.dynamic.lifecycle;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.annotation.a_2;

/**
 * Fragment delegate interface.
 */
@a_2
public interface LifecycleDelegate {
    /**
     * Not called directly by AbstractDelegateFragment; its onInflate2 passes the same activity,
     * attrs and saved state to a CreateCallback instead.
     */
    @a_2
    void onInflate(@RecentlyNonNull Activity activity, @RecentlyNonNull Bundle attrs, @Nullable Bundle savedInstance);

    /**
     * @see android.app.Fragment#onCreateView(LayoutInflater, ViewGroup, Bundle)
     */
    @RecentlyNonNull
    @a_2
    View onCreateView(@RecentlyNonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstance);

    /**
     * @see android.app.Fragment#onSaveInstanceState(Bundle)
     */
    @a_2
    void onSaveInstanceState(@RecentlyNonNull Bundle savedInstance);

    /**
     * Called from AbstractDelegateFragment.onStartFragment2, while onStart has no direct caller
     * there.
     */
    @a_2
    void onStartFragment();

    /**
     * @see android.app.Fragment#onCreate(Bundle)
     */
    @a_2
    void onCreateFragment(@Nullable Bundle savedInstance);

    /**
     * @see android.app.Fragment#onDestroy()
     */
    @a_2
    void onDestroy();

    /**
     * @see android.app.Fragment#onLowMemory()
     */
    @a_2
    void onLowMemory();

    /**
     * @see android.app.Fragment#onPause()
     */
    @a_2
    void onPause();

    /**
     * @see android.app.Fragment#onResume()
     */
    @a_2
    void onResume();

    /**
     * @see android.app.Fragment#onStart()
     */
    @a_2
    void onStart();

    /**
     * @see android.app.Fragment#onStop()
     */
    @a_2
    void onStop();
}
