/*
 * Empty package-private class with no members.
 */
package app.component;

final class EmptyHolder {
}
