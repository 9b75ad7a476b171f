/*
 * Holds the identifier fields, timestamp and checksum that IdCache fills in. The setters and
 * getTimestamp are package-private, so only code in this package can fill a record. String fields
 * start empty and numbers start at zero, and the checksum has no getter here.
 */
package app.deviceid;

/**
 * Identifier metadata container
 */
public class IdRecord {
    private String deviceId = "";
    private String serial = "";
    private String hardwareId = "";
    private String key = "";
    /**
     * Milliseconds since the epoch, as IdCache sets it from System.currentTimeMillis.
     */
    private long timestamp = 0;
    private long checksum = 0;

    public IdRecord() {
    }

    long getTimestamp() {
        return timestamp;
    }

    void setChecksum(long v) {
        checksum = v;
    }

    void setTimestamp(long v) {
        timestamp = v;
    }

    void setDeviceId(String v) {
        deviceId = v;
    }

    void setSerial(String v) {
        serial = v;
    }

    void setHardwareId(String v) {
        hardwareId = v;
    }

    public String getDeviceId() {
        return deviceId;
    }

    void setKey(String v) {
        key = v;
    }

    public String getKey() {
        return key;
    }

    public String getHardwareId() {
        return hardwareId;
    }

    public String getSerial() {
        return serial;
    }
}
