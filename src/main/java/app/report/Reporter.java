/*
 * getSerial asks DeviceInfo for the serial through the stored context. onEvent writes each event's
 * text as a file under analytics_events.
 */
package app.report;

import android.content.Context;

import app.debug.FileCache;
import app.util.DeviceInfo;

/**
 * The client that reports for the SDK: it answers with the device's serial and keeps each event
 * it is given as a file for a later upload.
 */
public class Reporter {
    private static final String EVENTS_FOLDER = "analytics_events";

    private final Context context;

    public Reporter(Context context) {
        this.context = context;
    }

    public String getSerial() {
        return DeviceInfo.getSerialNumber(context);
    }

    public void onEvent(int type, String value) {
        // The file name is type_time. For example, type 3 at 5000 ms gives 3_5000. getBytes uses
        // the platform charset, which is UTF-8 on Android.
        FileCache.saveBytes(context, EVENTS_FOLDER, type + "_" + System.currentTimeMillis(), value.getBytes());
    }
}
