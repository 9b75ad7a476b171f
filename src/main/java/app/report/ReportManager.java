/*
 * Process-wide singleton that owns one Reporter, built from the application context. getInstance
 * is synchronized, so concurrent first calls create at most one instance, and context arguments
 * passed after that are ignored.
 */
package app.report;

import android.content.Context;

public class ReportManager {

    private Context context;
    private Reporter reporter;

    private static ReportManager instance;

    private ReportManager(Context context) {
        this.context = context;
        reporter = new Reporter(context);
    }

    public static synchronized ReportManager getInstance(Context context) {

        if (instance == null) {
            // The first call needs a non-null context, since getApplicationContext is called on
            // it.
            instance = new ReportManager(context.getApplicationContext());
        }
        return instance;
    }

    public Reporter getReporter() {
        return reporter;
    }

}
