/*
 * Callback that receives two strings and returns nothing.
 */
package app.usage;

public interface PairConsumer {
    void accept(String p1, String p2);
}
