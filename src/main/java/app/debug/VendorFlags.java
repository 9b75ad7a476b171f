/*
 * A single static int that reads 0 until some caller assigns another variant.
 */
package app.debug;

/**
 * Which vendor build of the SDK this is; 0, the general one.
 */
public class VendorFlags {
    public static int variant;
}
