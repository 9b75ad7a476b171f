/*
 * Logging front end over android.util.Log with five levels. Each level offers plain,
 * with-throwable, printf-style, locale-formatted and tag-explicit entry points, and all of them
 * funnel through the *Tagged methods into writeLog. Nothing is written unless the static enabled
 * flag is true; it starts false and is checked on every call. writeLog splits long messages into
 * chunks of maxLength characters and prints a throwable's stack trace whole as a separate entry.
 * The format helpers catch their own failures and report them through errorThrowable rather than
 * throwing back to the caller.
 */
package app.check;

import android.text.TextUtils;
import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Formatter;
import java.util.Locale;

/**
 * Log工具类，默认关闭
 */
public class Logger2 {

    // 日志开关
    public static boolean enabled = false;

    /**
     * Tag used by every method that does not take one explicitly.
     */
    private static String defaultTag = "MobclickAgent";

    // 日志级别
    private static final int VERBOSE_LEVEL = 1;
    /**
     * These values select the android.util.Log method in writeLog; a level outside 1–5 writes
     * nothing.
     */
    private static final int DEBUG_LEVEL = 2;
    private static final int INFO_LEVEL = 3;
    private static final int WARN_LEVEL = 4;
    private static final int ERROR_LEVEL = 5;

    // 单段日志的最大长度
    private static int maxLength = 2000;

    /**
     * Five encoded single characters, one per *Format method, each decoded with its own key.
     */
    private static short[] encryptedStrings = { 791, 6812, 8949, 7491, 4769 };

    /**
     * Private constructor: the class is used only through its static members.
     */
    private Logger2() {
    }

    static public void error(String msg) {
        // Passes a null throwable, so only the message is written.
        errorTagged(defaultTag, msg, null);
    }

    static public void errorWithThrowable(String msg, Throwable t) {
        errorTagged(defaultTag, msg, t);
    }

    static public void errorFormat(String format, Object... objects) {
        try {
            // If format contains the decoded marker character, it is expanded with Formatter under
            // the default tag. Otherwise format becomes the tag and the first argument, cast to
            // String, the message. An empty argument array or a non-String first argument throws
            // and is reported through errorThrowable.
            if (format.contains(decodeString(2, 3, 8912))) {
                String string = new Formatter().format(format, objects).toString();
                errorTagged(defaultTag, string, null);
            } else {
                String msg = "";
                if (objects != null) {
                    msg = (String) objects[0];
                }
                errorTagged(format, msg, null);
            }
        } catch (Throwable e) {
            errorThrowable(e);
        }
    }

    static public void errorLocalized(Locale locale, String format, Object... args) {
        try {
            // Formats with the given locale rather than the default; a bad pattern or argument is
            // reported through errorThrowable.
            String msg = (new Formatter(locale)).format(format, args).toString();
            errorTagged(defaultTag, msg, null);
        } catch (Throwable e) {
            errorThrowable(e);
        }
    }

    static public void errorThrowable(Throwable throwable) {
        // A null message makes writeLog skip the text part and print only the stack trace.
        errorTagged(defaultTag, null, throwable);
    }

    static public void errorTagged(String tag, String msg, Throwable tr) {
        // enabled is checked only here, so the *Format and *Localized helpers do their formatting
        // even when logging is off.
        if (enabled) {
            writeLog(ERROR_LEVEL, tag, msg, tr);
        }
    }

    static public void warn(String msg) {
        warnTagged(defaultTag, msg, null);
    }

    static public void warnWithThrowable(String msg, Throwable t) {
        warnTagged(defaultTag, msg, t);
    }

    static public void warnFormat(String format, Object... objects) {
        try {
            // Same tag-or-format rule as errorFormat, with its own decoded marker; failures are
            // reported at error level, not warn.
            if (format.contains(decodeString(0, 1, 818))) {
                String string = new Formatter().format(format, objects).toString();
                warnTagged(defaultTag, string, null);
            } else {
                String msg = "";
                if (objects != null) {
                    msg = (String) objects[0];
                }
                warnTagged(format, msg, null);
            }
        } catch (Throwable e) {
            errorThrowable(e);
        }
    }

    static public void warnLocalized(Locale locale, String format, Object... args) {
        try {
            String msg = (new Formatter(locale)).format(format, args).toString();
            warnTagged(defaultTag, msg, null);
        } catch (Throwable e) {
            errorThrowable(e);
        }
    }

    static public void warnThrowable(Throwable throwable) {
        // Null message, so only the trace is logged, at warn level.
        warnTagged(defaultTag, null, throwable);
    }

    static public void warnTagged(String tag, String msg, Throwable tr) {
        if (enabled) {
            writeLog(WARN_LEVEL, tag, msg, tr);
        }
    }

    static public void verbose(String msg) {
        verboseTagged(defaultTag, msg, null);
    }

    static public void verboseFormat(String format, Object... objects) {
        try {
            // Same rule as errorFormat at verbose level; without the marker, format is used as the
            // tag.
            if (format.contains(decodeString(4, 5, 4740))) {
                String string = new Formatter().format(format, objects).toString();
                verboseTagged(defaultTag, string, null);
            } else {
                String msg = "";
                if (objects != null) {
                    msg = (String) objects[0];
                }
                verboseTagged(format, msg, null);
            }
        } catch (Throwable e) {
            errorThrowable(e);
        }
    }

    static public void verboseLocalized(Locale locale, String format, Object... args) {
        try {
            String msg = (new Formatter(locale)).format(format, args).toString();
            verboseTagged(defaultTag, msg, null);
        } catch (Throwable e) {
            errorThrowable(e);
        }
    }

    static public void verboseThrowable(Throwable throwable) {
        verboseTagged(defaultTag, null, throwable);
    }

    static public void verboseTagged(String tag, String msg, Throwable tr) {
        // Lowest level; passes through the same enabled gate as the others.
        if (enabled) {
            writeLog(VERBOSE_LEVEL, tag, msg, tr);
        }
    }

    static public void verboseWithThrowable(String msg, Throwable t) {
        verboseTagged(defaultTag, msg, t);
    }

    static public void info(String msg) {
        infoTagged(defaultTag, msg, null);
    }

    static public void infoFormat(String format, Object... objects) {
        try {
            // Same rule as errorFormat at info level, with its own decoded marker character.
            if (format.contains(decodeString(3, 4, 7526))) {
                String string = new Formatter().format(format, objects).toString();
                infoTagged(defaultTag, string, null);
            } else {
                String msg = "";
                if (objects != null) {
                    msg = (String) objects[0];
                }
                infoTagged(format, msg, null);
            }
        } catch (Throwable e) {
            errorThrowable(e);
        }
    }

    static public void infoLocalized(Locale locale, String format, Object... args) {
        try {
            String msg = (new Formatter(locale)).format(format, args).toString();
            infoTagged(defaultTag, msg, null);
        } catch (Throwable e) {
            errorThrowable(e);
        }
    }

    static public void infoThrowable(Throwable throwable) {
        infoTagged(defaultTag, null, throwable);
    }

    static public void infoTagged(String tag, String msg, Throwable tr) {
        // Also the sink for FileUtils' digest failures, which pass their own tag and the
        // throwable.
        if (enabled) {
            writeLog(INFO_LEVEL, tag, msg, tr);
        }
    }

    static public void infoWithThrowable(String msg, Throwable t) {
        infoTagged(defaultTag, msg, t);
    }

    static public void debug(String msg) {
        debugTagged(defaultTag, msg, null);
    }

    static public void debugWithThrowable(String msg, Throwable t) {
        debugTagged(defaultTag, msg, t);
    }

    static public void debugFormat(String format, Object... objects) {
        try {
            // Same rule as errorFormat at debug level; formatting failures still go to
            // errorThrowable.
            if (format.contains(decodeString(1, 2, 6841))) {
                String string = new Formatter().format(format, objects).toString();
                debugTagged(defaultTag, string, null);
            } else {
                String msg = "";
                if (objects != null) {
                    msg = (String) objects[0];
                }
                debugTagged(format, msg, null);
            }
        } catch (Throwable e) {
            errorThrowable(e);
        }
    }

    static public void debugLocalized(Locale locale, String format, Object... args) {
        try {
            String msg = (new Formatter(locale)).format(format, args).toString();
            debugTagged(defaultTag, msg, null);
        } catch (Throwable e) {
            errorThrowable(e);
        }
    }

    static public void debugTagged(String tag, String msg, Throwable tr) {
        if (enabled) {
            writeLog(DEBUG_LEVEL, tag, msg, tr);
        }
    }

    static public void debugThrowable(Throwable throwable) {
        debugTagged(defaultTag, null, throwable);
    }

    /** 将异常堆栈转为字符串，失败时返回空串 */
    public static String stackTraceToString(Throwable t) {
        // A null t makes printStackTrace throw; that is absorbed and "" is returned instead of
        // null.
        String trace = null;

        try {
            StringWriter stringWriter = null;
            PrintWriter printWriter = null;

            try {
                stringWriter = new StringWriter();
                printWriter = new PrintWriter(stringWriter);

                t.printStackTrace(printWriter);
                // Flushing the PrintWriter pushes any buffered text into the StringWriter before
                // it is read.
                printWriter.flush();
                stringWriter.flush();
                trace = stringWriter.toString();
            } catch (Throwable e) {

            } finally {
                // Close failures are caught separately so they cannot discard a trace that has
                // already been captured; the outer catch absorbs anything left.
                try {
                    stringWriter.close();
                } catch (Throwable e) {

                }
                printWriter.close();
            }
        } catch (Throwable e) {

        }

        if (trace == null) {
            trace = "";
        }

        return trace;
    }

    private static void writeLog(int logLevel, String tag, String msg, Throwable tr) {

        // 按maxLength分段输出
        if (!TextUtils.isEmpty(msg)) {
            // A null or empty msg skips this block entirely, so a call with only a throwable
            // prints just the trace.
            String message = msg;
            // At most 100 chunks are written, so with maxLength 2000 only the first 200000
            // characters appear and the rest is dropped.
            int loop_times = 100;
            int total_count = message.length();
            int per_count = maxLength;
            int offset_1 = 0;
            int offset_2 = per_count;

            // 最多输出100段，防止日志过长
            int index = 0;
            for (; index < loop_times; index++) {
                // A full chunk is cut only while text remains beyond offset_2; otherwise the tail
                // up to total_count is written and the loop ends. Example: 4500 characters give
                // 0–2000, 2000–4000, then 4000–4500; exactly 2000 characters give one chunk
                // through the else branch.
                if (total_count > offset_2) {
                    switch (logLevel) {
                        case ERROR_LEVEL: {
                            Log.e(tag, message.substring(offset_1, offset_2));
                        }
                        break;
                        case WARN_LEVEL: {
                            Log.w(tag, message.substring(offset_1, offset_2));
                        }
                        break;
                        case INFO_LEVEL: {
                            Log.i(tag, message.substring(offset_1, offset_2));
                        }
                        break;
                        case DEBUG_LEVEL: {
                            Log.d(tag, message.substring(offset_1, offset_2));
                        }
                        break;
                        case VERBOSE_LEVEL: {
                            Log.v(tag, message.substring(offset_1, offset_2));
                        }
                        break;
                        default:
                            break;
                    }
                    // The window slides forward by per_count, so each chunk starts where the
                    // previous one ended.
                    offset_1 = offset_2;
                    offset_2 += per_count;
                } else {
                    switch (logLevel) {
                        case ERROR_LEVEL: {
                            Log.e(tag, message.substring(offset_1, total_count));
                        }
                        break;
                        case WARN_LEVEL: {
                            Log.w(tag, message.substring(offset_1, total_count));
                        }
                        break;
                        case INFO_LEVEL: {
                            Log.i(tag, message.substring(offset_1, total_count));
                        }
                        break;
                        case DEBUG_LEVEL: {
                            Log.d(tag, message.substring(offset_1, total_count));
                        }
                        break;
                        case VERBOSE_LEVEL: {
                            Log.v(tag, message.substring(offset_1, total_count));
                        }
                        break;
                        default:
                            break;
                    }
                    // Leaves the loop after the tail chunk has been written.
                    break;
                }
            }
        }

        // 堆栈，有多少打印多少
        if (tr != null) {
            // The trace is not split into chunks and goes out as one entry at the same level and
            // tag as the message.
            String stackTrace = stackTraceToString(tr);

            if (!TextUtils.isEmpty(stackTrace)) {
                switch (logLevel) {
                    case ERROR_LEVEL: {
                        Log.e(tag, stackTrace);
                    }
                    break;
                    case WARN_LEVEL: {
                        Log.w(tag, stackTrace);
                    }
                    break;
                    case INFO_LEVEL: {
                        Log.i(tag, stackTrace);
                    }
                    break;
                    case DEBUG_LEVEL: {
                        Log.d(tag, stackTrace);
                    }
                    break;
                    case VERBOSE_LEVEL: {
                        Log.v(tag, stackTrace);
                    }
                    break;
                    default:
                        break;
                }
            }
        }
    }

    private static String decodeString(int start, int end, int key) {
        // Same XOR slice decoding as the other classes, over this class's five-entry table.
        char[] buffer = new char[end - start];
        for (int i = 0; i < (end - start); i++) {
            buffer[i] = (char) (encryptedStrings[start + i] ^ key);
        }
        return new String(buffer);
    }

}
