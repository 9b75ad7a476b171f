/*
 * Records crashes in two ways. reportData takes crash text, makes sure a directory exists under
 * the app's files directory, passes a limit of ten to FileCache for pruning there, nests the text
 * with a timestamp in JSON and hands it to EnvelopeBuilder. reportError formats a throwable's
 * stack trace and logs it as TYPE_CRASH through EventLogger, but only on its first call in the
 * process, because the static flag is never reset. Both methods hold the same lock, so they never
 * run at the same time.
 */
package app.report.trace;

import android.content.Context;
import android.text.TextUtils;

import app.logging.LogHelper;
import app.debug.FileCache;
import app.report.ReportConstants;
import app.report.ReportManager;

import app.service.EnvelopeBuilder;
import app.service.EventLogger;
import app.types.FileTypes;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class CrashReporter {

    private static boolean initialized = false;

    private static Object lock = new Object();



    /**
     * data must be a String: any other type throws ClassCastException, which the outer catch
     * absorbs, so the method just returns. Any other failure likewise ends the call without
     * reporting.
     */
    public static void reportData(Context context, Object data) {

        // Runs before the null checks and outside the lock, so every call logs, even one that
        // returns early.
        LogHelper.error(decodeChars(0, 10, 5248), decodeChars(10, 52, 7679));
        try{
            synchronized (lock) {

                if(context == null || data == null) {
                    return;
                }

                String crash = (String) data;

                if(TextUtils.isEmpty(crash)) {
                    return;
                }

                StringBuilder append = new StringBuilder();
                append.append(context.getFilesDir())
                        .append(File.separator)
                        .append(decodeChars(52, 60, 8528));

                String file = append.toString();
                //make file cache dir
                File cacheDir = new File(file);
                // The result of mkdir is not checked; if it fails, pruning and building the
                // envelope still go ahead.
                if (!cacheDir.isDirectory()) {
                    cacheDir.mkdir();
                }
                //prune file
                int maxCount = 10;
                FileCache.pruneFilesWithPrefix(context, file, decodeChars(60, 61, 8374), maxCount);

                // The nesting is content, then error, then body, and body holds the crash text and
                // the current time in milliseconds.
                try {
                    JSONObject headerObject = new JSONObject();
                    headerObject.put(decodeChars(61, 68, 978), decodeChars(68, 71, 5055));

                    JSONObject body = new JSONObject();
                    body.put(decodeChars(71, 78, 2738), crash);
                    body.put(decodeChars(78, 80, 5706), System.currentTimeMillis());

                    JSONObject error = new JSONObject();
                    error.put(decodeChars(80, 85, 3280), body);

                    JSONObject content = new JSONObject();
                    content.put(decodeChars(85, 87, 3854), error);

                    EnvelopeBuilder.buildEnvelope(context,
                            headerObject,
                            content,
                            FileTypes.CRASH,
                            decodeChars(87, 88, 1293),
                            decodeChars(88, 91, 5128));
                } catch (JSONException ex) {
                    // A JSON failure ends the call before EnvelopeBuilder is reached.
                    return;
                }
            }
        } catch (Throwable ex) {
            return;
        }
    }

    /**
     * The flag is set before formatting, so if formatting or logging throws, later calls still
     * skip. A null ex gives a null trace. The context must be non-null if ReportManager has not
     * been created yet.
     */
    public static void reportError(Context context, Throwable ex){
        synchronized (lock) {
            if (!initialized) {
                initialized = true;
                String trace = StackTraceFormatter.formatStackTrace(ex);

                EventLogger.logEvent(context, ReportConstants.TYPE_CRASH, ReportManager.getInstance(context).getReporter(), trace);
            }
        }
    }

    private static short[] encodedChars = {
            5325, 5359, 5346, 5347, 5356, 5353, 5347, 5355, 5330, 5332, 7634, 7634, 7634, 7617,
            7617, 7617, 7647, 7594, 7602, 7612, 7565, 7582, 7564, 7575, 7602, 7582, 7569, 7582, 7576, 7578, 7565, 7633,
            7581, 7562, 7574, 7571, 7579, 7610, 7569, 7561, 7578, 7571, 7568, 7567, 7578, 7647, 7578, 7569, 7563, 7578,
            7565, 7633, 8574, 8501, 8509, 8505, 8484, 8484, 8501, 8482, 8405, 945, 909, 929, 950, 953, 909, 932, 5005,
            5009, 5007, 2769, 2781, 2780, 2758, 2775, 2780, 2758, 5694, 5689, 3251, 3234, 3249, 3235, 3256, 3962, 3966,
            1390, 5178, 5158, 5176, 8392, 8404, 8394
    };
    /**
     * Same decoder as the other classes: the end index is exclusive and each entry is XORed with
     * keyMask.
     */
    private static String decodeChars(int offset, int wordCount, int keyMask) {
        char[] chars = new char[wordCount - offset];
        for (int i = 0; i < wordCount - offset; i++) {
            chars[i] = (char) (encodedChars[offset + i] ^ keyMask);
        }
        return new String(chars);
    }
    /**
     * Declared after encodedChars so that the table is filled before it is decoded.
     */
    private static String logTag = decodeChars(91, 94, 8442);
}
