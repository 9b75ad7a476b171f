/*
 * Two shared static flags, each false until set, that OAID code reads.
 */
package app.oaid.client;

/**
 * What OaidHelper.initialize found: whether it has run, and whether the ID service is installed.
 */
public class OaidState {
  public static boolean initialized;
  public static boolean supported;
}
