/*
 * Forwards to app.check.DeviceInfo.getSerialNumber, the form that takes no Context.
 */
package app.report;

/**
 * The device's serial number as the system properties give it.
 */
public class SerialProvider {

    public static String getSerial() {
        return app.check.DeviceInfo.getSerialNumber();
    }
}
