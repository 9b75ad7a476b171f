/*
 * Weak reference to a Throwable whose equality and hash come from the referent's identity, so it
 * suits hash-based lookup. It is enqueued on the given queue once the throwable is collected.
 */
package app.component;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.Objects;

final class ThrowableReference extends WeakReference<Throwable> {

    private final int identityHash;

    public ThrowableReference(Throwable referent, ReferenceQueue<Throwable> queue) {
        super(referent, queue);
        // The null check runs after super, which accepts null; a null referent still ends in a
        // NullPointerException.
        Objects.requireNonNull(referent, decrypt(0, 27, 1914));
        // The identity hash is captured now, so hashCode stays the same after the referent is
        // cleared.
        this.identityHash = System.identityHashCode(referent);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null || obj.getClass() != ThrowableReference.class)
            return false;
        if (this == obj)
            return true;

        ThrowableReference that = (ThrowableReference) obj;
        // Once both referents are cleared, get() returns null for each, so two references with
        // equal stored hashes then compare equal.
        return (this.identityHash == that.identityHash && this.get() == that.get());
    }

    @Override
    public final int hashCode() {
        return identityHash;
    }

    private static short[] strings = {1838, 1810, 1823, 1882, 1800, 1823, 1820, 1823, 1800, 1823, 1812, 1806, 1882, 1817, 1819, 1812, 1812, 1813, 1806, 1882, 1816, 1823, 1882, 1812, 1807, 1814, 1814};

    // XOR-decodes the slice [start, end) of the strings table with the given key.
    private static String decrypt(int start, int end, int key) {
        char[] out = new char[end - start];
        for (int j = 0; j < end - start; j++) {
            out[j] = (char) (strings[start + j] ^ key);
        }
        return new String(out);
    }
}
