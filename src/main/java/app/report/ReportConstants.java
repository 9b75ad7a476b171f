/*
 * Integer report type codes and six key strings shared by the reporting code. The codes are plain
 * constants that callers pass around, such as TYPE_CRASH in CrashReporter.reportError. The keys
 * are decoded once, at class load, from a single masked table. Each key reads a contiguous slice
 * of that table, and the slices follow one another in order.
 */
package app.report;

public class ReportConstants {

    /**
     * TYPE_DEFAULT and TYPE_LEGACY share the value 0x0a (10), so any code comparing type values
     * sees them as the same type.
     */
    public static final int     TYPE_DEFAULT                            = 0x00000a;
    public static final int     TYPE_LEGACY                             = 0x00000a;

    /**
     * Event codes start at 0x8001 (32769) and skip some values: 0x800a, 0x800c, 0x8015, and 0x8018
     * through 0x8020 all go unused here.
     */
    public static final int     TYPE_EVENT                              = 0x008001;
    public static final int     TYPE_ERROR_BATCH                        = 0x008002;
    public static final int     TYPE_PAGE_VIEW                          = 0x008003;
    public static final int     TYPE_CUSTOM                             = 0x008004;
    public static final int     TYPE_TIMING                             = 0x008005;

    public static final int     TYPE_SESSION_START                      = 0x008006;
    public static final int     TYPE_SESSION_END                        = 0x008007;
    public static final int     TYPE_ONLINE_CONFIG                      = 0x008008;
    public static final int     TYPE_USER_PROFILE                       = 0x008009;
    public static final int     TYPE_LOCATION                           = 0x00800b;
    public static final int     TYPE_DEVICE_INFO                        = 0x00800d;
    public static final int     TYPE_APP_INFO                           = 0x00800e;
    public static final int     TYPE_PERMISSION                         = 0x00800f;
    public static final int     TYPE_ANALYTICS                          = 0x008010;
    public static final int     TYPE_UPLOAD                             = 0x008011;

    public static final int     TYPE_CRASH                              = 0x008012;
    public static final int     TYPE_EXCEPTION                          = 0x008013;
    public static final int     TYPE_NETWORK                            = 0x008014;

    public static final int     TYPE_SWITCH                             = 0x008016;
    public static final int     TYPE_CONFIG_SYNC                        = 0x008017;

    public static final int     TYPE_FLUSH                              = 0x008021;

    // Must be initialized before the decoded strings below
    private static short[] encodedChars = {
            4725, 4717, 4720, 4728, 4703, 4719, 4720, 4716, 4725, 4723, 4703, 4716, 4706, 4723,
            1380, 1404, 1396, 1407, 1398, 1358, 1394, 1406, 1404, 1404, 1406, 1407, 1358, 1394, 1406, 1407, 1399, 1400,
            1398, 8364, 8372, 8380, 8375, 8382, 8326, 8362, 8361, 8326, 8355, 8368, 8381, 3761, 3753, 3764, 3772, 3739,
            3757, 3754, 3760, 3745, 3766, 3754, 3749, 3752, 3340, 3348, 3337, 3329, 3366, 3354, 3339, 3352, 3338, 3345,
            8396, 8403, 8399, 8403, 8397
    };

    /**
     * The slices are back to back: 0 to 14, then 14 to 33, 33 to 45, 45 to 58, 58 to 68 and 68 to
     * 73. Adding or removing table entries therefore shifts every later slice, and each mask must
     * change along with its slice.
     */
    public static String firstKey = decodeChars(0, 14, 4608);
    public static String secondKey = decodeChars(14, 33, 1297);
    public static String thirdKey = decodeChars(33, 45, 8409);
    public static String fourthKey = decodeChars(45, 58, 3780);
    public static String fifthKey = decodeChars(58, 68, 3449);
    public static String sixthKey = decodeChars(68, 73, 8445);

    /**
     * wordCount is an exclusive end index, not a count: the call (14, 33) yields 19 chars.
     */
    private static String decodeChars(int offset, int wordCount, int keyMask) {
        char[] chars = new char[wordCount - offset];
        for (int i = 0; i < wordCount - offset; i++) {
            chars[i] = (char) (encodedChars[offset + i] ^ keyMask);
        }
        return new String(chars);
    }

}
