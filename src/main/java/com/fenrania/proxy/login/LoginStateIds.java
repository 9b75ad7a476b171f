/*
 * Two int constants: idle is 0, active is 1.
 */
package com.fenrania.proxy.login;

public class LoginStateIds {

    public static final int STATE_IDLE = 0;
    public static final int STATE_ACTIVE = 1;

    public LoginStateIds() {
    }
}
