/*
 * Binds to a service named by an intent, waits for its binder, and reads an ID string plus a
 * boolean flag, or a second boolean through l, over that remote interface. The connection a, the
 * interface b and the connected flag c are guarded by the instance monitor, while the
 * auto-disconnect thread e is guarded by the separate lock d_4. A client must connect through j,
 * reached publicly via f, before c() or l() can read. Those two reconnect on their own only when
 * the auto-disconnect thread closed the connection and otherwise throw. The static helpers b and d
 * wrap connect, read and disconnect into one call.
 */
package com.google.android.gms.ads.f0;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Log;

import androidx.annotation.Nullable;

import com.google.android.gms.common.g_2;
import com.google.android.gms.common.h_2;
import com.google.android.gms.common.i_2;
import com.google.android.gms.common.internal.u_2;
import com.google.android.gms.common.util.d0;

import d.d.b.c.f.a.e_2;
import d.d.b.c.f.a.f_2;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.GuardedBy;

/**
 * Provides support for getting an ID and a boolean flag from a bound service.
 */
@com.google.android.gms.common.annotation.a_2
@ParametersAreNonnullByDefault
public class a_2 {
    /**
     * Encoded text table: every string this class uses is a slice of it, decoded by $ with a
     * per-call key.
     */
    private static short[] $ = {1261, 1259, 1262, 1273, 1200, 1259, 1262, 1237, 1251, 1262, 1237, 1259, 1274, 1274, 1237, 1257, 1253, 1252, 1278, 1263, 1266, 1278, 1200, 1263, 1252, 1259, 1256, 1254, 1263, 1262, 8964, 8962, 8967, 8976, 9049, 8962, 8967, 9020, 8970, 8967, 9020, 8962, 8979, 8979, 9020, 8960, 8972, 8973, 8983, 8966, 8987, 8983, 9049, 8979, 8970, 8973, 8964, 9020, 8977, 8962, 8983, 8970, 8972, 3851, 3853, 3848, 3871, 3926, 3853, 3848, 3891, 3845, 3848, 3891, 3865, 3871, 3849, 3891, 3871, 3844, 3853, 3870, 3849, 3848, 3891, 3868, 3870, 3849, 3850, 3849, 3870, 3849, 3842, 3855, 3849, 3926, 3849, 3860, 3868, 3849, 3870, 3845, 3841, 3849, 3842, 3864, 3891, 3845, 3848, 6181, 6179, 6182, 6193, 6264, 6179, 6182, 6173, 6187, 6182, 6173, 6199, 6193, 6183, 6173, 6194, 6183, 6192, 6193, 6187, 6193, 6198, 6183, 6188, 6198, 6173, 6193, 6183, 6192, 6196, 6187, 6177, 6183, 6264, 6183, 6188, 6179, 6176, 6190, 6183, 6182, 3127, 3121, 3124, 3107, 3178, 3121, 3124, 3087, 3129, 3124, 3087, 3121, 3104, 3104, 3087, 3123, 3135, 3134, 3108, 3125, 3112, 3108, 3178, 3125, 3134, 3121, 3122, 3132, 3125, 3124, 9287, 9291, 9289, 9226, 9283, 9291, 9291, 9283, 9288, 9281, 9226, 9285, 9290, 9280, 9302, 9291, 9293, 9280, 9226, 9283, 9289, 9303, 9226, 9285, 9280, 9303, 9226, 9293, 9280, 9281, 9290, 9296, 9293, 9282, 9293, 9281, 9302, 9226, 9303, 9281, 9302, 9298, 9293, 9287, 9281, 9226, 9332, 9313, 9334, 9335, 9325, 9335, 9328, 9313, 9322, 9328, 9339, 9335, 9328, 9317, 9334, 9328, 9361, 9373, 9375, 9436, 9363, 9372, 9366, 9344, 9373, 9371, 9366, 9436, 9348, 9367, 9372, 9366, 9371, 9372, 9365, 2527, 2551, 2551, 2559, 2548, 2557, 2488, 2504, 2548, 2553, 2529, 2488, 2539, 2557, 2538, 2542, 2545, 2555, 2557, 2539, 2488, 2550, 2551, 2540, 2488, 2553, 2542, 2553, 2545, 2548, 2553, 2554, 2548, 2557, 4390, 4394, 4392, 4459, 4386, 4394, 4394, 4386, 4393, 4384, 4459, 4388, 4395, 4385, 4407, 4394, 4396, 4385, 4459, 4386, 4392, 4406, 4459, 4388, 4385, 4406, 4459, 4396, 4385, 4384, 4395, 4401, 4396, 4387, 4396, 4384, 4407, 4459, 4406, 4384, 4407, 4403, 4396, 4390, 4384, 4459, 4373, 4352, 4375, 4374, 4364, 4374, 4369, 4352, 4363, 4369, 4378, 4374, 4369, 4356, 4375, 4369, 5875, 5887, 5885, 5822, 5879, 5887, 5887, 5879, 5884, 5877, 5822, 5873, 5886, 5876, 5858, 5887, 5881, 5876, 5822, 5879, 5885, 5859, 5822, 5873, 5876, 5859, 5822, 5881, 5876, 5877, 5886, 5860, 5881, 5878, 5881, 5877, 5858, 5822, 5859, 5877, 5858, 5862, 5881, 5875, 5877, 5822, 5827, 5828, 5841, 5826, 5828, 2376, 2372, 2374, 2309, 2380, 2372, 2372, 2380, 2375, 2382, 2309, 2378, 2373, 2383, 2393, 2372, 2370, 2383, 2309, 2380, 2374, 2392, 244, 216, 217, 217, 210, 212, 195, 222, 216, 217, 151, 209, 214, 222, 219, 194, 197, 210, 9481, 9518, 9524, 9509, 9522, 9522, 9525, 9520, 9524, 9509, 9508, 9568, 9509, 9528, 9507, 9509, 9520, 9524, 9513, 9519, 9518, 8655, 8685, 8672, 8672, 8677, 8674, 8683, 8620, 8696, 8676, 8677, 8703, 8620, 8682, 8702, 8675, 8673, 8620, 8693, 8675, 8697, 8702, 8620, 8673, 8685, 8677, 8674, 8620, 8696, 8676, 8702, 8681, 8685, 8680, 8620, 8687, 8685, 8674, 8620, 8672, 8681, 8685, 8680, 8620, 8696, 8675, 8620, 8680, 8681, 8685, 8680, 8672, 8675, 8687, 8679, 8172, 3354, 8338, 8323, 8323, 8364, 8336, 8348, 8349, 8327, 8342, 8331, 8327, 7941, 7936, 7940, 7936, 7965, 7990, 7944, 7949, 7990, 7965, 7963, 7944, 7946, 7938, 7936, 7943, 7950, 4778, 4783, 4756, 4770, 4783, 4756, 4792, 4770, 4785, 4782, 7902, 7881, 7881, 7892, 7881, 3822, 3827, 3835, 3822, 3833, 3810, 3814, 3822, 3813, 3839, 3796, 3810, 3823, 2101, 2080, 2086, 6153, 6188, 6206, 6189, 6202, 6204, 6177, 6203, 6177, 6182, 6191, 6145, 6188, 6155, 6180, 6177, 6189, 6182, 6204, 306, 303, 299, 291, 281, 309, 310, 291, 296, 306, 4833, 4803, 4814, 4814, 4811, 4812, 4805, 4738, 4822, 4810, 4811, 4817, 4738, 4804, 4816, 4813, 4815, 4738, 4827, 4813, 4823, 4816, 4738, 4815, 4803, 4811, 4812, 4738, 4822, 4810, 4816, 4807, 4803, 4806, 4738, 4801, 4803, 4812, 4738, 4814, 4807, 4803, 4806, 4738, 4822, 4813, 4738, 4806, 4807, 4803, 4806, 4814, 4813, 4801, 4809, 6572, 6537, 6555, 6536, 6559, 6553, 6532, 6558, 6532, 6531, 6538, 6564, 6537, 6574, 6529, 6532, 6536, 6531, 6553, 6605, 6542, 6540, 6531, 6531, 6530, 6553, 6605, 6559, 6536, 6542, 6530, 6531, 6531, 6536, 6542, 6553, 6595, 1927, 1954, 1968, 1955, 1972, 1970, 1967, 1973, 1967, 1960, 1953, 1935, 1954, 1925, 1962, 1967, 1955, 1960, 1970, 2022, 1957, 1959, 1960, 1960, 1961, 1970, 2022, 1972, 1955, 1957, 1961, 1960, 1960, 1955, 1957, 1970, 2024, 3892, 3857, 3843, 3856, 3847, 3841, 3868, 3846, 3868, 3867, 3858, 3900, 3857, 3894, 3865, 3868, 3856, 3867, 3841, 3925, 3868, 3846, 3925, 3867, 3866, 3841, 3925, 3862, 3866, 3867, 3867, 3856, 3862, 3841, 3856, 3857, 3931, 3555, 3526, 3540, 3527, 3536, 3542, 3531, 3537, 3531, 3532, 3525, 3563, 3526, 3553, 3534, 3531, 3527, 3532, 3542, 7109, 7119, 7121, 7074, 7152, 7143, 7151, 7149, 7158, 7143, 7074, 7143, 7162, 7137, 7143, 7154, 7158, 7147, 7149, 7148, 7074, 2065, 2086, 2094, 2092, 2103, 2086, 2147, 2086, 2107, 2080, 2086, 2099, 2103, 2090, 2092, 2093, 5262, 5292, 5281, 5281, 5284, 5283, 5290, 5357, 5305, 5285, 5284, 5310, 5357, 5291, 5311, 5282, 5280, 5357, 5300, 5282, 5304, 5311, 5357, 5280, 5292, 5284, 5283, 5357, 5305, 5285, 5311, 5288, 5292, 5289, 5357, 5294, 5292, 5283, 5357, 5281, 5288, 5292, 5289, 5357, 5305, 5282, 5357, 5289, 5288, 5292, 5289, 5281, 5282, 5294, 5286, 4908, 4873, 4891, 4872, 4895, 4889, 4868, 4894, 4868, 4867, 4874, 4900, 4873, 4910, 4865, 4868, 4872, 4867, 4889, 6300, 6329, 6315, 6328, 6319, 6313, 6324, 6318, 6324, 6323, 6330, 6292, 6329, 6302, 6321, 6324, 6328, 6323, 6313, 6397, 6312, 6323, 6335, 6324, 6323, 6329, 6286, 6328, 6319, 6315, 6324, 6334, 6328, 6397, 6331, 6332, 6324, 6321, 6328, 6329, 6387, 5163, 5129, 5124, 5124, 5121, 5126, 5135, 5192, 5148, 5120, 5121, 5147, 5192, 5134, 5146, 5127, 5125, 5192, 5137, 5127, 5149, 5146, 5192, 5125, 5129, 5121, 5126, 5192, 5148, 5120, 5146, 5133, 5129, 5132, 5192, 5131, 5129, 5126, 5192, 5124, 5133, 5129, 5132, 5192, 5148, 5127, 5192, 5132, 5133, 5129, 5132, 5124, 5127, 5131, 5123, 7592, 7565, 7583, 7564, 7579, 7581, 7552, 7578, 7552, 7559, 7566, 7584, 7565, 7594, 7557, 7552, 7564, 7559, 7581, 7625, 7562, 7560, 7559, 7559, 7558, 7581, 7625, 7579, 7564, 7562, 7558, 7559, 7559, 7564, 7562, 7581, 7623, 9235, 9270, 9252, 9271, 9248, 9254, 9275, 9249, 9275, 9276, 9269, 9243, 9270, 9233, 9278, 9275, 9271, 9276, 9254, 9330, 9265, 9267, 9276, 9276, 9277, 9254, 9330, 9248, 9271, 9265, 9277, 9276, 9276, 9271, 9265, 9254, 9340, 728, 765, 751, 764, 747, 749, 752, 746, 752, 759, 766, 720, 765, 730, 757, 752, 764, 759, 749, 697, 752, 746, 697, 759, 758, 749, 697, 762, 758, 759, 759, 764, 762, 749, 764, 765, 695, 4144, 4117, 4103, 4116, 4099, 4101, 4120, 4098, 4120, 4127, 4118, 4152, 4117, 4146, 4125, 4120, 4116, 4127, 4101, 1443, 1449, 1463, 1476, 1430, 1409, 1417, 1419, 1424, 1409, 1476, 1409, 1436, 1415, 1409, 1428, 1424, 1421, 1419, 1418, 1476, 7661, 7642, 7634, 7632, 7627, 7642, 7583, 7642, 7623, 7644, 7642, 7631, 7627, 7638, 7632, 7633};

    // Decodes the table entries in [start, end) by XOR with the key.
    private static String $(int start, int end, int key) {
        // The result has end - start characters, so equal bounds give an empty string and a
        // one-entry slice gives one character.
        char[] chars = new char[end - start];
        for (int index = 0; index < end - start; index++) {
            // Each entry is XORed with the key, and the cast keeps the low 16 bits as one char.
            chars[index] = (char) ($[start + index] ^ key);
        }
        return new String(chars);
    }

    /**
     * Has no effect.
     */
    @com.google.android.gms.common.annotation.a_2
    public static void e(boolean debugMode) {
    }

    /**
     * Binding handle returned by g, used to fetch the interface and to unbind in a(); null before
     * connecting and after a().
     */
    @Nullable
    @GuardedBy("this")
    private com.google.android.gms.common.b_2 a;
    /**
     * True after j finished connecting; a() clears it, and c() and l() use it to tell whether they
     * must reconnect.
     */
    @GuardedBy("this")
    private boolean c;
    /**
     * Lock object for e only, so the auto-disconnect thread can be swapped without holding the
     * instance monitor.
     */
    private final Object d_4;
    /**
     * Current auto-disconnect thread; i replaces it, and its d flag tells c() and l() that a
     * timeout closed the connection.
     */
    @Nullable
    @GuardedBy("mAutoDisconnectTaskLock")
    private b_2 e;
    /**
     * Auto-disconnect timeout in milliseconds: 30000 from the public constructor and -1 from the
     * static helpers, and only a positive value starts a thread in i.
     */
    private final long h;
    /**
     * Chooses which of two intent actions g binds to.
     */
    private final boolean g;
    @GuardedBy("this")
    private final Context f;
    /**
     * Remote interface built in h from the binder; every read goes through it.
     */
    @Nullable
    @GuardedBy("this")
    private e_2 b;

    /**
     * A container class for the ID and the boolean flag.
     */
    @com.google.android.gms.common.annotation.c_2
    public static final class a_3 {
        private final boolean b;
        private final String a;
        /**
         * Two one-character separators used by toString.
         */
        private static short[] $ = {20943, 22937};

        // Decodes the table entries in [start, end) by XOR with the key.
        private static String $(int start, int end, int key) {
            // Same XOR decoding as the outer class, over this class's own two-entry table.
            char[] chars = new char[end - start];
            for (int index = 0; index < end - start; index++) {
                chars[index] = (char) ($[start + index] ^ key);
            }
            return new String(chars);
        }

        /**
         * Stores both values as given, and the ID may be null because toString goes through
         * String.valueOf.
         */
        public a_3(String adId, boolean isLimitEnabled) {
            this.a = adId;
            this.b = isLimitEnabled;
        }

        public final String a() {
            return this.a;
        }

        public final boolean b() {
            return this.b;
        }

        @Override
        public final String toString() {
            final String adId = this.a;
            final boolean isLimitEnabled = this.b;
            // String.valueOf turns a null ID into "null", so the length is 4 in that case; length
            // + 7 is only a capacity hint and the builder grows if needed.
            final int length = String.valueOf(adId).length();
            final StringBuilder sb = new StringBuilder(length + 7);
            // A decoded separator goes before the ID and another before the flag.
            sb.append($(0, 1, 20916));
            sb.append(adId);
            sb.append($(1, 2, 23012));
            sb.append(isLimitEnabled);
            return sb.toString();
        }
    }

    @com.google.android.gms.common.annotation.a_2
    public a_2(final Context context) {
        // Public path: a 30000 ms auto-disconnect, the context kept as given, and the first intent
        // action.
        this(context, 30000L, false, false);
    }

    @d0
    private a_2(Context context, final long timeoutInMilliseconds, final boolean flag, final boolean alternateAction) {
        this.d_4 = new Object();
        u_2.k(context);
        // When flag is set the application context replaces the given one, unless
        // getApplicationContext returns null, in which case the original stays.
        if (flag) {
            final Context applicationContext = context.getApplicationContext();
            if (applicationContext != null) {
                context = applicationContext;
            }
        }
        this.f = context;
        // Starts disconnected, so c() and l() throw until j has run.
        this.c = false;
        this.h = timeoutInMilliseconds;
        this.g = alternateAction;
    }

    /**
     * Connects, reads the info, reports diagnostics and disconnects again.
     *
     * @param context Your application or activity context.
     * @return the info read from the service
     */
    @com.google.android.gms.common.annotation.a_2
    public static a_3 b(final Context context) throws IOException, IllegalStateException, h_2, i_2 {
        // Reads four settings through c_2, each with a default: two booleans default to false, a
        // float to 0.0 and a string to empty.
        final c_2 preferenceStore = new c_2(context);
        final boolean useApplicationContext = preferenceStore.a($(0, 30, 1162), false);
        // The sample rate feeds k, which reports only when Math.random() is not above it; with the
        // default 0.0 this happens only if random returns exactly 0.0, and with 1.0 it happens on
        // every call.
        final float sampleRate = preferenceStore.b($(30, 63, 9059), 0.0f);
        final String extra = preferenceStore.c($(63, 109, 3948), "");
        // Timeout -1 means i never starts an auto-disconnect thread for this short-lived client.
        final a_2 client = new a_2(context, -1L, useApplicationContext, preferenceStore.a($(109, 150, 6210), false));
        try {
            // elapsedRealtime is monotonic, so the measured span covers connect plus read and is
            // unaffected by wall-clock changes.
            long elapsedRealtime = SystemClock.elapsedRealtime();
            // No timer is needed, because the finally block disconnects right after the read.
            client.j(false);
            final a_3 info = client.c();
            client.k(info, useApplicationContext, sampleRate, SystemClock.elapsedRealtime() - elapsedRealtime, extra, null);
            return info;
        }
        catch (Throwable t) {
            // Failures are reported with no info and a duration of -1, then the original throwable
            // is rethrown unchanged.
            client.k(null, useApplicationContext, sampleRate, -1L, extra, t);
            throw t;
        }
        finally {
            // Runs after the report on both the success and failure paths, so the binding never
            // outlives this call.
            client.a();
        }
    }

    /**
     * Connects, queries the service's flag and disconnects again.
     */
    @com.google.android.gms.common.annotation.a_2
    public static boolean d(final Context context) throws IOException, h_2, i_2 {
        final c_2 preferenceStore = new c_2(context);
        // Same setup as b, with the settings read under other keys and no reporting.
        final a_2 client = new a_2(context, -1L, preferenceStore.a($(150, 180, 3152), false), preferenceStore.a($(180, 242, 9252), false));
        try {
            client.j(false);
            // Disconnected in finally after the flag is read.
            return client.l();
        }
        finally {
            client.a();
        }
    }

    /**
     * A missing package becomes h_2(9); status values 0 and 2 from the availability check lead to
     * binding, and any other value becomes an IOException.
     */
    private static com.google.android.gms.common.b_2 g(final Context context, boolean alternateAction) throws IOException, h_2, i_2 {
        try {
            context.getPackageManager().getPackageInfo($(242, 261, 9458), 0);
            switch (g_2.i().k(context, 12451000)) {
                case 0:
                case 2:
                    final com.google.android.gms.common.b_2 connection = new com.google.android.gms.common.b_2();
                    // g picks the second intent action and the intent is pinned to one package, so
                    // only that package's service can match.
                    final Intent intent = new Intent(alternateAction ? $(295, 357, 4421) : $(357, 408, 5776));
                    intent.setPackage($(408, 430, 2347));
                    boolean bound;
                    try {
                        // Any throwable from the binding call is wrapped as an IOException, and a
                        // false result is also turned into an IOException just below.
                        bound = com.google.android.gms.common.stats.a_2.b().a(context, intent, connection, 1);
                    }
                    catch (Throwable t) {
                        throw new IOException(t);
                    }
                    if (bound) {
                        return connection;
                    }
                    throw new IOException($(430, 448, 183));
                default:
                    throw new IOException($(261, 295, 2456));
            }
        }
        catch (PackageManager.NameNotFoundException ex) {
            throw new h_2(9);
        }
    }

    /**
     * Waits at most 10000 ms for the binder on the connection, then wraps it as e_2 through
     * f_2.zza.
     */
    @d0
    private static e_2 h(final Context context, final com.google.android.gms.common.b_2 connection) throws IOException {
        try {
            return f_2.zza(connection.b(10000L, TimeUnit.MILLISECONDS));
        }
        catch (InterruptedException ex) {
            // Interruption during the wait becomes an IOException with a fixed message, and any
            // other throwable is wrapped as its cause.
            throw new IOException($(448, 469, 9536));
        }
        catch (Throwable t) {
            throw new IOException(t);
        }
    }

    /**
     * Restarts the auto-disconnect window: counting down the old thread's latch makes its await
     * return true, so it exits without disconnecting, and join waits for it to finish. With h =
     * 30000, a read at t = 0 and another at t = 20000 cancels the first thread, and the new one
     * disconnects at t = 50000 unless another read comes first.
     */
    private final void i() {
        synchronized (this.d_4) {
            if (this.e != null) {
                this.e.c.countDown();
                try {
                    this.e.join();
                }
                catch (InterruptedException ex) {}
            }
            // Clients built by the static helpers (h = -1) never get a thread.
            if (this.h > 0L) {
                this.e = new b_2(this, this.h);
            }
        }
    }

    @d0
    private final void j(final boolean startTimer) throws IOException, IllegalStateException, h_2, i_2 {
        u_2.j($(469, 524, 8588));
        synchronized (this) {
            // Connecting while already connected first unbinds the old connection, so two bindings
            // never exist at once.
            if (this.c) {
                this.a();
            }
            // If g throws, c stays false and fields a and b stay as set by the earlier a() call.
            // If h throws, the binding made by g is released before the exception propagates.
            this.a = g(this.f, this.g);
            try {
                this.b = h(this.f, this.a);
            }
            catch (IOException ex) {
                // Set true first because a() unbinds only when c is true; a() then resets c, a and
                // b before the exception is rethrown.
                this.c = true;
                this.a();
                throw ex;
            }
            this.c = true;
            // Only f passes true; c() and l() reconnect without a timer and then call i themselves
            // after reading.
            if (startTimer) {
                this.i();
            }
        }
    }

    @d0
    private final boolean k(final a_3 info, final boolean useApplicationContext, final float sampleRate, final long elapsedMillis, String extra, final Throwable error) {
        // Only a sampled fraction of calls is reported.
        if (!(Math.random() > sampleRate)) {
            // Every value is a string: booleans become one of two one-character values, the ID is
            // recorded only by its length, and errors by their class name.
            final HashMap hashMap = new HashMap();
            final String trueValue = $(524, 525, 8157);
            final String falseValue = $(525, 526, 3370);
            String contextValue;
            if (useApplicationContext) {
                contextValue = trueValue;
            }
            else {
                contextValue = falseValue;
            }
            hashMap.put($(526, 537, 8435), contextValue);
            if (info != null) {
                String flagValue;
                if (info.b()) {
                    flagValue = trueValue;
                }
                else {
                    flagValue = falseValue;
                }
                hashMap.put($(537, 554, 8041), flagValue);
            }
            if (info != null && info.a() != null) {
                // An ID of 36 characters is stored as "36"; a null ID adds no entry.
                hashMap.put($(554, 564, 4811), Integer.toString(info.a().length()));
            }
            if (error != null) {
                hashMap.put($(564, 569, 7867), error.getClass().getName());
            }
            // The extra setting is added only when it is non-empty, so the empty default leaves it
            // out.
            if (extra != null && !extra.isEmpty()) {
                hashMap.put($(569, 582, 3723), extra);
            }
            hashMap.put($(582, 585, 2113), $(585, 604, 6216));
            // Holds -1 on the failure path, as passed from b.
            hashMap.put($(604, 614, 326), Long.toString(elapsedMillis));
            // The map goes to the f0-package b_2 together with this client, and that object is
            // started before k returns true.
            new com.google.android.gms.ads.f0.b_2(this, hashMap).start();
            return true;
        }
        return false;
    }

    /**
     * Reads the service's second boolean under the same connect rules as c().
     */
    private final boolean l() throws IOException {
        u_2.j($(614, 669, 4770));
        final boolean result;
        synchronized (this) {
            if (!this.c) {
                synchronized (this.d_4) {
                    // Reconnecting is allowed only if the auto-disconnect thread itself closed the
                    // connection (d true); never connecting, or a manual a(), leads here to an
                    // IOException.
                    if (this.e == null || !this.e.d) {
                        throw new IOException($(743, 780, 3957));
                    }
                }
                try {
                    this.j(false);
                }
                catch (Exception ex) {
                    // Any failure while reconnecting is wrapped with its cause kept.
                    throw new IOException($(706, 743, 1990), ex);
                }
                // j sets c to true whenever it returns normally, so this check fails only if that
                // stops holding.
                if (!this.c) {
                    throw new IOException($(669, 706, 6637));
                }
            }
            // u_2.k receives both a and b before b is used.
            u_2.k(this.a);
            u_2.k(this.b);
            try {
                result = this.b.zzc();
            }
            catch (RemoteException ex) {
                // A remote failure is logged with its cause, but the IOException thrown after it
                // carries only a message.
                Log.i($(780, 799, 3490), $(799, 820, 7042), ex);
                throw new IOException($(820, 836, 2115));
            }
        }
        // Called after leaving the monitor so that joining the old thread, whose a() needs this
        // monitor, cannot deadlock.
        this.i();
        return result;
    }

    @Override
    protected void finalize() throws Throwable {
        // Unbinds a client that is collected while still connected; a() returns at once if nothing
        // is bound.
        this.a();
        super.finalize();
    }

    /**
     * Unbinds the service connection if it is bound and clears the connection state.
     */
    public final void a() {
        u_2.j($(836, 891, 5325));
        synchronized (this) {
            // Calling a() again after a disconnect finds a null and returns, so repeated calls are
            // harmless.
            if (this.f == null || this.a == null) {
                return;
            }
            try {
                // Unbinding is attempted only while c is true, and any failure is just logged; the
                // three fields are cleared either way.
                if (this.c) {
                    com.google.android.gms.common.stats.a_2.b().c(this.f, this.a);
                }
            }
            catch (Throwable t) {
                Log.i($(891, 910, 4973), $(910, 951, 6365), t);
            }
            this.c = false;
            this.b = null;
            this.a = null;
        }
    }

    /**
     * Reads the ID and the flag from the service, reconnecting first if the
     * connection was closed by the auto-disconnect thread.
     */
    @com.google.android.gms.common.annotation.a_2
    public a_3 c() throws IOException {
        // Same structure as l, but this path reads the ID and the flag.
        u_2.j($(951, 1006, 5224));
        a_3 info;
        synchronized (this) {
            if (!this.c) {
                synchronized (this.d_4) {
                    // Only a disconnect by the auto-disconnect thread allows a silent reconnect
                    // here.
                    if (this.e == null || !this.e.d) {
                        throw new IOException($(1080, 1117, 665));
                    }
                }
                try {
                    this.j(false);
                }
                catch (Exception ex) {
                    throw new IOException($(1043, 1080, 9298), ex);
                }
                if (!this.c) {
                    throw new IOException($(1006, 1043, 7657));
                }
            }
            u_2.k(this.a);
            u_2.k(this.b);
            try {
                // The ID and the flag are read within one locked section, so a() on another thread
                // cannot unbind between the two reads.
                info = new a_3(this.b.getId(), this.b.l(true));
            }
            catch (RemoteException ex) {
                Log.i($(1117, 1136, 4209), $(1136, 1157, 1508), ex);
                // The cause is only logged; the thrown IOException carries a fixed message.
                throw new IOException($(1157, 1173, 7615));
            }
        }
        // Each successful read pushes the auto-disconnect deadline back by h.
        this.i();
        return info;
    }

    @com.google.android.gms.common.annotation.a_2
    public void f() throws IOException, IllegalStateException, h_2, i_2 {
        // The only public way to connect with the timer; with the public constructor, the
        // connection closes after 30 s without a read.
        this.j(true);
    }

    /**
     * Disconnects the client when the timeout passes before the latch is released.
     */
    @d0
    static final class b_2 extends Thread {
        /**
         * Timeout in milliseconds to wait on the latch.
         */
        private long b;
        /**
         * Weak reference, so this thread does not keep a discarded client from being collected.
         */
        private WeakReference<a_2> a;
        /**
         * Counted down once by i to cancel this thread before its timeout.
         */
        CountDownLatch c;
        /**
         * Set after this thread disconnected the client; read under d_4 by c() and l() to allow
         * reconnecting.
         */
        boolean d;

        public b_2(final a_2 referent, final long timeoutInMilliseconds) {
            this.a = new WeakReference<a_2>(referent);
            this.b = timeoutInMilliseconds;
            this.c = new CountDownLatch(1);
            this.d = false;
            // Starts in its own constructor, so each thread i creates is already running when
            // assigned.
            this.start();
        }

        private final void a() {
            // If the client was already collected there is nothing to unbind, and d stays false.
            final a_2 client = this.a.get();
            if (client != null) {
                client.a();
                this.d = true;
            }
        }

        @Override
        public final void run() {
            try {
                // await returns false only on timeout, which triggers the disconnect; a countdown
                // from i returns true and the thread ends without action.
                if (!this.c.await(this.b, TimeUnit.MILLISECONDS)) {
                    this.a();
                }
            }
            catch (InterruptedException ex) {
                // An interrupt also disconnects the client, just as a timeout does.
                this.a();
            }
        }
    }
}
