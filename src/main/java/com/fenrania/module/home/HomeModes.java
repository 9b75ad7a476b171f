/*
 * Declares two int mode constants: MODE_NORMAL is 0 and MODE_SPECIAL is 1.
 */
package com.fenrania.module.home;

public class HomeModes {

    final public static int MODE_NORMAL = 0;

    final public static int MODE_SPECIAL = 1;
}
