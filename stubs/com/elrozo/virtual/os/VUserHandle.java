/* Stand-in for the virtual-app engine's user handle: the virtual user id the current code runs as. */
package com.elrozo.virtual.os;

public final class VUserHandle {
    private static final int currentUserId = 0;

    public static int myUserId() {
        return currentUserId;
    }

}
