/*
 * Receives a built delegate; AbstractDelegateFragment hands one such listener to createDelegate.
 */
package app.dynamic.lifecycle;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.annotation.a_2;

@a_2
public interface OnDelegateCreatedListener<T extends LifecycleDelegate> {
    @a_2
    void onDelegateCreated(@RecentlyNonNull T delegate);
}
