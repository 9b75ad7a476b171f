/*
 * Holds process-wide state for the cloner runtime: the clone's Application in a public static
 * field and a string table loaded on first use. getStringsProperties reads
 * cloner_strings.properties from the class path once and keeps the result, even when it is empty.
 * The other helpers convert dp to pixels, read the app label, and hold a dialog's activity in its
 * current orientation until the dialog is dismissed.
 */
package com.ralralor.appcloner.classes;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;

import com.ralralor.appcloner.classes.util.Log;

import java.io.InputStream;
import java.util.Properties;

/**
 * Shared helpers of the cloner runtime: the clone's application, its string table, and small view
 * and dialog helpers.
 */
public class Utils {
    private static final String TAG = Utils.class.getSimpleName();
    private static final String STRINGS_RESOURCE = "cloner_strings.properties";

    /** The clone's application, set once the application is being attached. */
    public static Application sApplication;

    private static Properties sStringsProperties;

    /**
     * The runtime's string table, read once from the class path; empty where the clone carries
     * none, so every lookup answers null.
     */
    public static synchronized Properties getStringsProperties() {
        // Synchronized so two threads cannot load at once; a missing or failed load still stores
        // an empty table, so the resource is read at most once.
        if (sStringsProperties == null) {
            Properties properties = new Properties();
            // try-with-resources closes the stream; a null stream from a missing resource is
            // allowed and skipped.
            try (InputStream in = Utils.class.getClassLoader().getResourceAsStream(STRINGS_RESOURCE)) {
                if (in != null) {
                    properties.load(in);
                }
            } catch (Exception e) {
                Log.w(TAG, e);
            }
            sStringsProperties = properties;
        }
        return sStringsProperties;
    }

    public static int dp2px(Context context, float dp) {
        // Rounds to the nearest pixel: 10 dp at density 2.625 is 26.25, returned as 26.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    /**
     * Holds the orientation of the activity behind the dialog while the dialog shows, so a rotation
     * does not recreate the activity and drop the dialog.
     */
    public static void keepDialogOpenOnOrientationChange(Dialog dialog) {
        Context context = dialog.getContext();
        // Unwraps context wrappers until an Activity turns up; a dialog built on a context with no
        // activity beneath it ends on a non-wrapper and returns without changes.
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (!(context instanceof Activity)) {
            return;
        }
        final Activity activity = (Activity) context;
        final int requestedOrientation = activity.getRequestedOrientation();
        // LOCKED keeps whatever orientation is showing now; the earlier request was saved first so
        // dismissal puts it back.
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
        // This replaces any dismiss listener already set on the dialog.
        dialog.setOnDismissListener(d -> activity.setRequestedOrientation(requestedOrientation));
    }
}
