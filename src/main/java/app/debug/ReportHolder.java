/*
 * A single static field that is null until a summary is stored. The last write wins.
 */
package app.debug;

/**
 * The last device summary the SDK put together, for its reports.
 */
public class ReportHolder {
    public static String summary;
}
