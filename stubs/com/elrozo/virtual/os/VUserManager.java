/* Stand-in for the virtual-app engine's user manager: the virtual users' names (the host's one user is "Owner"). */
package com.elrozo.virtual.os;

public final class VUserManager {
    private static final VUserManager INSTANCE = new VUserManager();

    public static VUserManager get() {
        return INSTANCE;
    }

    /** The name of the user the current code runs as. */
    public String getUserName() {
        return "Owner";
    }
}
