/*
 * Two int mode values, 0 and 1, shared as public constants.
 */
package com.fenrania.module.login;

public class LoginConstants {

    public static final int MODE_DEFAULT = 0;
    public static final int MODE_ALTERNATE = 1;

}
