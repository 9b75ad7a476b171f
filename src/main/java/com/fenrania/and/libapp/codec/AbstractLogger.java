/*
 * Writes tagged messages to Android's Log. Subclasses supply the tag and an on/off switch, and
 * every public level method goes through one private log call that applies both that switch and
 * the static minLevel threshold. A throwable is turned into its full stack-trace text and appended
 * after a newline. If its cause chain holds an UnknownHostException, the text is empty instead.
 */
package com.fenrania.and.libapp.codec;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.UnknownHostException;

public abstract class AbstractLogger {

	/**
	 * Shared by every subclass, because it is static. A message whose level is below this value is
	 * dropped, so setting it to Log.WARN silences debug, verbose and info output from all loggers.
	 */
	public static int minLevel = Log.VERBOSE;

	public abstract String getTag();

	private void log(int level, String s) {
		if (!isEnabled()) {
			return;
		}

		if (level < minLevel)
			return;

		Log.println(level, getTag(), s);
	}

	public abstract boolean isEnabled();

	/**
	 * The cause chain is checked first, so an UnknownHostException nested at any depth suppresses
	 * the whole trace. A null throwable also gives an empty string, which leaves only the message
	 * and a trailing newline in the combined methods.
	 */
	private String stackTraceToString(Throwable throwable) {
		if (throwable == null) {
			return "";
		}
		Throwable ex = throwable;
		while (ex != null) {
			if (ex instanceof UnknownHostException) {
				return "";
			}
			ex = ex.getCause();
		}

		StringWriter sw = new StringWriter();
		throwable.printStackTrace(new PrintWriter(sw));
		return sw.toString();
	}

	public void debug(String msg) {
		log(Log.DEBUG, msg);
	}

	public void verbose(String msg, Throwable ex) {
		log(Log.VERBOSE, msg + "\n" + stackTraceToString(ex));
	}

	public void debugThrowable(Throwable ex) {
		log(Log.DEBUG, stackTraceToString(ex));
	}

	public void warn(String msg) {
		log(Log.WARN, msg);
	}

	public void debugWithThrowable(String msg, Throwable ex) {
		log(Log.DEBUG, msg + "\n" + stackTraceToString(ex));
	}

	public void warnThrowable(Throwable ex) {
		log(Log.WARN, stackTraceToString(ex));
	}

	public void error(String msg) {
		log(Log.ERROR, msg);
	}

	public void info(String msg,Throwable throwable) {
		log(Log.INFO, msg+"\n"+stackTraceToString(throwable));
	}

	public void errorThrowable(Throwable ex) {
		log(Log.ERROR, stackTraceToString(ex));
	}

	public void errorWithThrowable(String msg, Throwable ex) {
		log(Log.ERROR, msg + "\n" + stackTraceToString(ex));
	}
}
