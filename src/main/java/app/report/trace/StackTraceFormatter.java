/*
 * Turns a throwable and its cause chain into one string by printing each stack trace into a
 * StringWriter. It returns null for a null throwable, or if printing throws.
 */
package app.report.trace;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;

public class StackTraceFormatter {

    public static String formatStackTrace(Throwable throwable) {
        if (throwable == null) {
            return null;
        }

        String rst = null;
        try {
            Writer writer = new StringWriter();
            PrintWriter printWriter = new PrintWriter(writer);

            throwable.printStackTrace(printWriter);

            // printStackTrace already includes the "Caused by" sections, so this loop adds each
            // cause again in full. For A caused by B, the output is A's trace including B, then
            // B's trace on its own.
            Throwable cause = throwable.getCause();
            while (cause != null) {
                cause.printStackTrace(printWriter);
                cause = cause.getCause();
            }

            // The text is read before closing, and closing a StringWriter does not discard its
            // contents.
            rst = writer.toString();
            printWriter.close();
            writer.close();


        } catch (Exception ignored) {
        }

        return rst;
    }
}
