/*
 * Wraps any object as an IObjectWrapper and recovers it later. For a local ObjectWrapper, unwrap
 * returns the held value without reflection. Any other wrapper has its binder's single instance
 * field read by reflection. Every rejection or failed read becomes an IllegalArgumentException,
 * whose message decodeString rebuilds from the s table.
 */
package app.dynamic.lifecycle;

import android.os.IBinder;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.annotation.a_2;
import com.google.android.gms.common.internal.u_2;
import com.google.android.gms.common.util.y;

import java.lang.reflect.Field;

/**
 * Wraps an object as an {@link IObjectWrapper}. {@link #unwrap} also reads the object back from a
 * binder that holds exactly one non-synthetic field.
 */
@a_2
@y
public final class ObjectWrapper<T> extends IObjectWrapper.IObjectWrapperStub {
    private static short[] s = {-14062, -14018, -14044, -14019, -14027, -13967, -14017, -14018,
            -14043, -13967, -14032, -14030, -14030, -14028, -14046, -14046, -13967, -14043, -14023,
            -14028, -13967, -14025, -14024, -14028, -14019, -14027, -13967, -14024, -14017, -13967,
            -14045, -14028, -14020, -14018, -14043, -14028, -14061, -14024, -14017, -14027, -14028,
            -14045, -13953, -7263, -7286, -7283, -7289, -7290, -7279, -7229, -7284, -7295, -7287,
            -7290, -7296, -7273, -7229, -7286, -7280, -7229, -7283, -7274, -7281, -7281, -7219,
            -2955, -2957, -2978, -2986, -2983, -2977, -3000, -2965, -2994, -2979, -2996, -2996,
            -2983, -2994, -3044, -2984, -2983, -2977, -2992, -2979, -2994, -2983, -2984, -3044,
            -2982, -2987, -2983, -2992, -2984, -3044, -2990, -2989, -3000, -3044, -2996, -2994,
            -2987, -2998, -2979, -3000, -2983, -3043, -3323, -3266, -3275, -3288, -3296, -3275,
            -3277, -3292, -3275, -3276, -3216, -3266, -3291, -3267, -3278, -3275, -3294, -3216,
            -3265, -3274, -3216, -3303, -3297, -3278, -3270, -3275, -3277, -3292, -3321, -3294,
            -3279, -3296, -3296, -3275, -3294, -3216, -3276, -3275, -3277, -3268, -3279, -3294,
            -3275, -3276, -3216, -3274, -3271, -3275, -3268, -3276, -3293, -3222, -3216};
    /**
     * Final, and set only by the private constructor.
     */
    private final T wrappedObject;

    private ObjectWrapper(T value) {
        this.wrappedObject = value;
    }

    @RecentlyNonNull
    @a_2
    public static <T> T unwrap(@RecentlyNonNull IObjectWrapper wrapper) {
        if (wrapper instanceof ObjectWrapper) {
            return (T) ((ObjectWrapper) wrapper).wrappedObject;
        }
        IBinder wrappedBinder = wrapper.asBinder();
        // Only the runtime class's own declared fields count, not inherited ones, and synthetic
        // fields are skipped. Example: fields {this$0 (synthetic), mRemote} give i = 1 and field =
        // mRemote.
        Field[] declaredFields = wrappedBinder.getClass().getDeclaredFields();
        Field field = null;
        int i = 0;
        int length = declaredFields.length;
        for (int i2 = 0; i2 < length; i2++) {
            Field field2 = declaredFields[i2];
            if (!field2.isSynthetic()) {
                i++;
                field = field2;
            }
        }
        if (i != 1) {
            // The number appended is declaredFields.length, which includes synthetic fields, so it
            // can differ from i.
            throw new IllegalArgumentException(new StringBuilder(64).append(decodeString(107, 160, -3248)).append(declaredFields.length).toString());
        }
        u_2.k(field);
        // A field already marked accessible is rejected instead of read.
        if (field.isAccessible()) {
            throw new IllegalArgumentException(decodeString(65, 107, -3012));
        }
        field.setAccessible(true);
        try {
            return (T) field.get(wrappedBinder);
        } catch (NullPointerException e) {
            throw new IllegalArgumentException(decodeString(43, 65, -7197), e);
        } catch (IllegalAccessException e2) {
            throw new IllegalArgumentException(decodeString(0, 43, -13999), e2);
        }
    }

    @RecentlyNonNull
    @a_2
    public static <T> IObjectWrapper wrap(@RecentlyNonNull T value) {
        // Each call allocates a new wrapper, even for the same value.
        return new ObjectWrapper(value);
    }

    /**
     * Same XOR scheme as IObjectWrapperStub.decode: index - offset chars, char i being s[offset +
     * i] ^ key; decodeString(65, 107, -3012) yields 42 chars.
     */
    private static String decodeString(int offset, int index, int key) {
        char[] result = new char[(index - offset)];
        for (int i = 0; i < index - offset; i++) {
            result[i] = (char) (s[offset + i] ^ key);
        }
        return new String(result);
    }
}
