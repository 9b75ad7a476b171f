/*
 * Watches the activity lifecycle callbacks of the whole application for one particular activity.
 * When that activity is destroyed, it reports a ResultException with code 3 to the owning
 * AppComponentImpl. Every other lifecycle callback does nothing. unregister detaches it from the
 * owner's application.
 */
package app.component;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

final class ActivityWatcher implements Application.ActivityLifecycleCallbacks {
    /**
     * Character table read only by decodeString. The single slice 0 to 22 covers the whole array
     * and becomes the error message built on destruction.
     */
    private static short[] encodedChars = new short[]{-29063, -29093, -29108, -29103, -29106, -29103, -29108, -29119, -29160, -29103, -29109, -29160, -29092, -29091, -29109, -29108, -29110, -29097, -29119, -29091, -29092, -29162};
   private final Activity activity;
    private final AppComponentImpl owner;

    public ActivityWatcher(AppComponentImpl appComponentImpl, Activity activity) {
        this.owner = appComponentImpl;
        this.activity = activity;
    }


    /**
     * Removes this object from the owner's application, after which no further lifecycle callbacks
     * arrive.
     */
    final void unregister() {
        owner.application.unregisterActivityLifecycleCallbacks(this);
    }

    @Override
    final public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {
    }

    @Override
   final public void onActivityDestroyed(@NonNull Activity activity) {
        // Lifecycle callbacks fire for every activity in the application, so an identity
        // comparison restricts the report to the watched instance. Other activities being
        // destroyed are ignored.
        if (activity != this.activity) {
        } else {
            this.owner.reportError(new ResultException(3, decodeString(0, 22, -29128)));
            return;
        }
    }

    @Override
    final public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    final public void onActivityResumed(@NonNull Activity activity) {
    }

    @Override
    final public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {
    }

    @Override
    final public void onActivityStarted(@NonNull Activity activity) {
    }

    @Override
    final public void onActivityStopped(@NonNull Activity activity) {
    }

    // XORs the slice [start, end) of encodedChars with key.
    private static String decodeString(int start, int end, int key) {
        // The output length is end minus start, so the call with (0, 22) yields a 22-character
        // string.
        char[] chars = new char[(end - start)];
        for (int index = 0; index < end - start; index++) {
            chars[index] = (char) ((short) (encodedChars[start + index] ^ key));
        }
        return new String(chars);
    }
}
