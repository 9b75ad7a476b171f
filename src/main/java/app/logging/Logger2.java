/*
 * Common contract for writing a tagged message to a log.
 */
package app.logging;

public interface Logger2 {
	
	void log(final String tag, final String message);
}
