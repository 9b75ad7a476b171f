package app.identifier;

import android.content.Context;
import android.os.Looper;

/**
 * Entry point that picks a provider once per process and asks it for the identifier.
 */
public class IdFetcher {
    private static short[] encoded = {6715, 6681, 6678, 6678, 6679, 6668, 6744, 6682, 6685, 6744, 6683, 6681, 6676, 6676, 6685, 6684, 6744, 6686, 6666, 6679, 6677, 6744, 6668, 6672, 6685, 6744, 6677, 6681, 6673, 6678, 6744, 6668, 6672, 6666, 6685, 6681, 6684, 2419, 2399, 2398, 2372, 2389, 2376, 2372, 2320, 2393, 2371, 2320, 2398, 2373, 2396, 2396};

    /**
     * Both fields are guarded by the class lock.
     */
    private static IdProvider provider;
    private static boolean initialized;

    /**
     * Returns the identifier from the provider chosen for this device.
     * Must not be called on the main thread.
     *
     * @param context a non-null context
     * @return the identifier, or null if no provider is available or the lookup fails
     */
    public static synchronized String getIdentifier(Context context) {
        if (context == null) {
            // A null context is rejected with an unchecked exception instead of returning null.
            throw new RuntimeException(decode(37, 52, 2352));
        }

        // Providers may block waiting on a service connection, so calls from the main thread are
        // refused.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException(decode(0, 37, 6776));
        }

        initProvider(context);

        if (provider != null) {
            try {
                // Any exception from the provider is swallowed, and the caller gets null.
                return provider.getId(context);
            } catch (Exception ignore) {
            }
        }

        return null;
    }

    private static void initProvider(final Context context) {
        if (provider == null && !initialized) {
            synchronized (IdFetcher.class) {
                if (provider == null && !initialized) {
                    provider = ProviderFactory.createProvider(context);

                    // Set even when the factory returned null, so an unsupported device is
                    // detected once and never retried.
                    initialized = true;
                }
            }
        }
    }

    private static String decode(int start, int end, int key) {
        char[] chars = new char[end - start];
        for (int i = 0; i < end - start; i++) {
            chars[i] = (char) (encoded[(start + i)] ^ key);
        }
        return new String(chars);
    }
}
