/*
 * Test that takes two strings and returns a boolean.
 */
package app.usage;

public interface PairPredicate {
    boolean test(String p1, String p2);
}
