/*
 * Lists the origins of the device id. getDeviceIdType gives the lower-cased name, for example
 * ANDROIDID becomes androidid.
 */
package app.check;

import java.util.Locale;

/**
 * Where the device's unique id came from.
 */
public enum IdSource {
    DEFAULT, ANDROIDID, MAC, SERIALNO, IMEI, IDFA, OAID;

    public String getDeviceIdType() {
        // Locale.ROOT keeps the lower-casing the same in every device language.
        return name().toLowerCase(Locale.ROOT);
    }
}
