/*
 * Empty class; SingleCheckProvider does not treat an already stored value of this type as a
 * conflict.
 */
package app.component;

public final class Marker {
}
