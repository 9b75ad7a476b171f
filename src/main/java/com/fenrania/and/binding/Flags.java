/*
 * Two int flags, 0 meaning none and 1 meaning one.
 */
package com.fenrania.and.binding;

public class Flags {
  public static final int FLAG_NONE = 0;

  public static final int FLAG_ONE = 1;
}
