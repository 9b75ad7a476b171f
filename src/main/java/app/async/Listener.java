/*
 * Declares an empty interface with no methods to implement.
 */
package app.async;

public interface Listener {
	
	
}
