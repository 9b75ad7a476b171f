/*
 * Computes a value from a delegate provider on the first get and returns that cached value on
 * every later get. Once the value is set, reads need only the volatile field and take no lock. The
 * first computation runs under the instance lock with a second check, so concurrent first callers
 * share one result. After caching, the delegate is dropped.
 */
package app.component;

public final class SingleCheckProvider<T> implements Provider<T> {
    /**
     * A sentinel that no delegate returns, so even a null result is cached and not recomputed.
     */
    private static final Object UNSET = new Object();
    private volatile Object value = UNSET;
    private volatile Provider<T> delegate;

    public static <P extends Provider<T>, T> Provider<T> wrap(P delegate) {
        Preconditions.requireNonNull(delegate);
        // An existing SingleCheckProvider is returned as is, so caches are not stacked.
        return delegate instanceof SingleCheckProvider ? delegate : new SingleCheckProvider<>(delegate);
    }

    private SingleCheckProvider(Provider<T> delegate) {
        this.delegate = delegate;
    }

    @Override
    public final T get() {
        Object result = this.value;
        Object unset = UNSET;
        if (result == unset) {
            synchronized (this) {
                result = this.value;
                if (result == unset) {
                    // The delegate runs while the lock is held. A delegate that calls get on this
                    // same provider re-enters on the same thread, because Java monitors are
                    // reentrant.
                    result = this.delegate.get();
                    // A value stored meanwhile by a recursive call must match the computed one.
                    Object current = this.value;
                    if (current != unset && !(current instanceof Marker) && current != result) {
                        String currentStr = String.valueOf(current);
                        String resultStr = String.valueOf(result);
                        // 118 is the combined length of the three decoded pieces, 69 + 3 + 46 from
                        // their slice bounds, so the builder is sized exactly.
                        int length = currentStr.length() + 118 + resultStr.length();
                        throw new IllegalStateException(new StringBuilder(length).append(decode(0, 69, -2040)).append(currentStr).append(decode(69, 72, -13145)).append(resultStr).append(decode(72, 118, -1058)).toString());
                    }
                    this.value = result;
                    // Dropped so the delegate can be garbage collected; once value is set, it is
                    // never read again.
                    this.delegate = null;
                }
            }
        }
        return (T) result;
    }

    // XOR-decodes a slice of encodedChars.
    private static String decode(int start, int end, int key){
        char[] chars = new char[end - start];
        for(int i = 0;i < end-start;i++){
            chars[i] = (char) (encodedChars[start + i] ^ key);
        }
        return new String(chars);
    }
    private static short[] encodedChars = new short[]{-1957, -1941, -1945, -1928, -1939, -1940, -2008, -1928, -1926, -1945, -1922, -1951, -1940, -1939, -1926, -2008, -1921, -1943, -1925, -2008, -1951, -1946, -1922, -1945, -1949, -1939, -1940, -2008, -1926, -1939, -1941, -1923, -1926, -1925, -1951, -1922, -1939, -1948, -1935, -2008, -1926, -1939, -1924, -1923, -1926, -1946, -1951, -1946, -1937, -2008, -1940, -1951, -1938, -1938, -1939, -1926, -1939, -1946, -1924, -2008, -1926, -1939, -1925, -1923, -1948, -1924, -1925, -1998, -2008, -13177, -13183, -13177, -1040, -1026, -1142, -1098, -1097, -1107, -1026, -1097, -1107, -1026, -1102, -1097, -1099, -1093, -1102, -1113, -1026, -1094, -1109, -1093, -1026, -1110, -1103, -1026, -1089, -1026, -1091, -1097, -1108, -1091, -1109, -1102, -1089, -1108, -1026, -1094, -1093, -1106, -1093, -1104, -1094, -1093, -1104, -1091, -1113, -1040};
}
