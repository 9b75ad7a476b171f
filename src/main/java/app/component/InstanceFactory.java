/*
 * Wraps one fixed value; get returns the same reference on every call.
 */
package app.component;

public final class InstanceFactory<T> implements Factory<T> {
    private static final InstanceFactory<Object> NULL_INSTANCE = new InstanceFactory<>(null);
    private final T value;

    /**
     * The instance passes through requireNonNullWithMessage before being wrapped.
     */
    public static <T> Factory<T> of(T instance) {
        return new InstanceFactory<>(Preconditions.requireNonNullWithMessage(instance, decode(0, 23, 2834)));
    }

    private InstanceFactory(T value) {
        this.value = value;
    }

    @Override
    public final T get() {
        T t = this.value;
        return t;
    }

    // XOR-decodes a slice of encodedChars.
    private static String decode(int start, int end, int key){
        char[] chars = new char[end - start];
        for(int i = 0;i < end-start;i++){
            chars[i] = (char) (encodedChars[start + i] ^ key);
        }
        return new String(chars);
    }

    private static short[] encodedChars = new short[]{2939, 2940, 2913, 2918, 2931, 2940, 2929, 2935, 2866, 2929, 2931, 2940, 2940, 2941, 2918, 2866, 2928, 2935, 2866, 2940, 2919, 2942, 2942};
}
