/* Stand-in for the virtual-app engine's launch-arguments builder: the user and the action of a launch, as a Bundle. */
package com.elrozo.virtual.client.env;

import android.os.Bundle;

public final class LaunchBundle {
    private final Bundle bundle = new Bundle();

    private LaunchBundle(int userId, String userName) {
        bundle.putInt("userId", userId);
        bundle.putString("userName", userName);
    }

    public static LaunchBundle of(int userId, String userName) {
        return new LaunchBundle(userId, userName);
    }

    public LaunchBundle action(String action) {
        bundle.putString("action", action);
        return this;
    }

    public Bundle build() {
        return new Bundle(bundle);
    }
}
