/*
 * Stand-in for the virtual-app engine's context wrapper, which the app's services attach through:
 * on the Android host no engine runs around them, so the context is used as it is.
 */
package support.context.wrap;

import android.content.Context;

public final class BaseContextWrapper {
    private BaseContextWrapper() {
    }

    public static Context wrap(Context base) {
        return base;
    }
}
