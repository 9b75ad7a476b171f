/*
 * Mutable static settings for log upload: a platform label, cache size limits, base URLs, and two
 * key names decoded from a masked table when the class loads.
 */
package app.debug;

public class UrlConfig {


    public static  String platform = "native";
    public static String defaultValue = "";

    /**
     * 2 * 1024 * 1024L is 2,097,152 bytes, and the L keeps the arithmetic in long.
     */
    public static long     maxCacheBytes       = 2 * 1024 * 1024L;
    /**
     * 200 * 1024L is 204,800 bytes.
     */
    public static long     maxFileBytes        = 200 * 1024L;

    public static String   plbsLogUrl          = "https://plbslog.umeng.com";



    public static String   logUrl              = "https://ulogs.umeng.com";
    public static String   ulogUrl             = "https://ulogs.umeng.com";
    public static String   ulogBackupUrl       = "https://ulogs.umeng.com";
    public static String   ouplogUrl           = "https://ouplog.umeng.com";

    private static short[] encodedChars        = {
            7621, 7618, 7639, 7618, 7635, 7642, 7635, 7621, 7621, 137, 194, 202, 206, 211, 211, 194,
            213

    };

    /**
     * Both keys are decoded during class initialization, after encodedChars above has been filled.
     * Entries 0 to 8 give a 9-char key and entries 9 to 16 an 8-char key.
     */
    public static String   firstKey            = decodeChars(0, 9, 7606);
    public static String   secondKey           = decodeChars(9, 17, 167);

    private static String decodeChars(int i2, int i3, int i4) {
        char[] cArr = new char[(i3 - i2)];
        for (int i5 = 0; i5 < i3 - i2; i5++) {
            cArr[i5] = (char) (encodedChars[i2 + i5] ^ i4);
        }
        return new String(cArr);
    }


}
