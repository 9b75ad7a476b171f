/*
 * Three byte constants with the values 1, 2 and 3.
 */
package app.identifier;

public final class Status2 {
    public static final byte TYPE_FIRST = 1;

    public static final byte TYPE_SECOND = 2;

    public static final byte TYPE_THIRD = 3;
}
