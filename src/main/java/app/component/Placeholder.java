/*
 * An empty class with no fields or methods.
 */
package app.component;

final class Placeholder {
}
