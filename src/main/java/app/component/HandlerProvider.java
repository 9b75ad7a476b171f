/*
 * Hands out the Handler stored in MainThread.mainHandler. Each get returns that static field's
 * current value after a requireNonNullWithMessage check; nothing is created or cached here.
 */
package app.component;

import android.os.Handler;

public final class HandlerProvider implements Factory {
    @Override
    public final Object get() {
        // The message is built on every call, before the check.
        return (Handler) Preconditions.requireNonNullWithMessage(MainThread.mainHandler, decode(0, 56, -8836));
    }

    // XOR-decodes a slice of encodedChars.
    private static String decode(int start, int end, int key){
        char[] chars = new char[end - start];
        for(int i = 0;i < end-start;i++){
            chars[i] = (char) (encodedChars[start + i] ^ key);
        }
        return new String(chars);
    }
    private static short[] encodedChars = new short[]{-8897, -8931, -8942, -8942, -8941, -8952, -8868, -8946, -8935, -8952, -8951, -8946, -8942, -8868, -8942, -8951, -8944, -8944, -8868, -8934, -8946, -8941, -8943, -8868, -8931, -8868, -8942, -8941, -8942, -8879, -8900, -8910, -8951, -8944, -8944, -8931, -8930, -8944, -8935, -8868, -8900, -8916, -8946, -8941, -8950, -8939, -8936, -8935, -8945, -8868, -8943, -8935, -8952, -8940, -8941, -8936};
}
