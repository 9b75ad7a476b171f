package com.fenrania.and.binding;

public final class BuildConfig {
  private static short[] encodedChars = new short[]{3437, 3425, 3427, 3360, 3424, 3439, 3427, 3453,
    3360, 3439, 3424, 3434, 3360, 3449, 3429, 3439, 3436, 3434, 7183, 7192, 7185, 7192, 7196,
    7182, 7192, 1576, 1591, 1579, 1591, 1579, 1577, 1591, 1579, 1576, 1576, 1579, 1576, 1582,
    1577, 1568, 1581, 1577, 9696, 9708, 9710, 9645, 9709, 9698, 9710, 9712, 9645, 9698, 9709,
    9703, 9645, 9716, 9704, 9698, 9697, 9703, 9645, 9702, 9723, 9719};

  public static final boolean DEBUG = false;

  public static String applicationId = decodeString(0, 18, 3342);

  public static String buildType = decodeString(18, 25, 7293);

  public static String flavor = decodeString(25, 42, 1561);

  public static final int VERSION_CODE = 12020;

  public static String versionName = decodeString(42, 64, 9603);

  private static String decodeString(int offset, int len, int keystream) {
    char[] cbuf = new char[len - offset];
    for (int i = 0; i < len - offset; i++) {
      cbuf[i] = (char) (encodedChars[offset + i] ^ keystream);
    }
    return new String(cbuf);
  }
}
