/*
 * Gets an identifier string by binding to another app's service and calling lookupValue over
 * Binder. getId creates a one-count latch and binds. It waits up to 500 ms for onServiceConnected
 * to store the value in oaid and count down, then unbinds in finally. The connection callback and
 * getId share oaid, appContext and the latch, so getId sets appContext and the latch before
 * binding.
 */
package app.identifier;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class ServiceProvider implements IdProvider {

    /**
     * Static, so every instance shares it; onServiceConnected sets it and onServiceDisconnected
     * clears it.
     */
    private static StringService remoteService;
    private static short[] encoded = {3959, 3931, 3931, 3928, 3908, 3925, 3920, 4292, 4296, 4298, 4233, 4292, 4296, 4296, 4299, 4311, 4294, 4291, 4233, 4291, 4290, 4305, 4302, 4292, 4290, 4302, 4291, 4308, 4306, 4311, 4311, 4296, 4309, 4307, 3264, 3276, 3278, 3213, 3264, 3276, 3276, 3279, 3283, 3266, 3271, 3213, 3271, 3270, 3285, 3274, 3264, 3270, 3274, 3271, 3280, 3286, 3283, 3283, 3276, 3281, 3287, 3213, 3303, 3270, 3285, 3274, 3264, 3270, 3306, 3271, 3312, 3270, 3281, 3285, 3274, 3264, 3270, 2833, 2842, 2845, 2839, 2848, 2838, 2817, 2821, 2842, 2832, 2838, 2899, 2817, 2838, 2823, 2822, 2817, 2845, 2899, 2837, 2834, 2847, 2816, 2838, 6744, 6739, 6740, 6750, 6761, 6751, 6728, 6732, 6739, 6745, 6751, 6682, 6748, 6747, 6739, 6742, 6751, 6750, 6676, 6682, 6751, 6663, 4510, 4530, 4530, 4529, 4525, 4540, 4537, 6992, 6994, 7007, 7007, 6931, 6982, 7005, 6993, 7002, 7005, 6999, 7008, 6998, 6977, 6981, 7002, 6992, 6998, 6941, 8314, 8289, 8301, 8294, 8289, 8299, 8284, 8298, 8317, 8313, 8294, 8300, 8298, 8239, 8297, 8302, 8294, 8291, 8298, 8299, 8225, 8239, 8298, 8242, 671, 691, 691, 688, 684, 701, 696, 1157, 1159, 1174, 1197, 1187, 1195, 1190, 1218, 1174, 1163, 1167, 1159, 1231, 1165, 1175, 1174, 8161, 8163, 8178, 8137, 8135, 8143, 8130, 8102, 8175, 8168, 8178, 8163, 8180, 8180, 8179, 8182, 8178, 8163, 8162, 8104, 8102, 8163, 8123, 1565, 1585, 1585, 1586, 1582, 1599, 1594, 6482, 6494, 6492, 6431, 6482, 6494, 6494, 6493, 6465, 6480, 6485, 6431, 6485, 6484, 6471, 6488, 6482, 6484, 6488, 6485, 6466, 6468, 6465, 6465, 6494, 6467, 6469, 2514, 2526, 2524, 2463, 2514, 2526, 2526, 2525, 2497, 2512, 2517, 2463, 2517, 2516, 2503, 2520, 2514, 2516, 2520, 2517, 2498, 2500, 2497, 2497, 2526, 2499, 2501, 2463, 2549, 2516, 2503, 2520, 2514, 2516, 2552, 2517, 2530, 2516, 2499, 2503, 2520, 2514, 2516};
    private static String firstText = decode(219, 226, 1630);
    private static String secondText = decode(226, 253, 6449);
    private static String thirdText = decode(253, 296, 2481);
    /**
     * Starts as "", so when no callback arrives in time the first getId returns "" rather than
     * null. A later call on the same instance can return the value left by an earlier one.
     */
    private String oaid = "";
    private Context appContext;
    private CountDownLatch connectedLatch;
    /**
     * Android runs these callbacks on the main thread, so getId must wait on another thread or the
     * callback cannot run until the wait has timed out.
     */
    private final ServiceConnection connection = new ServiceConnection() {
        private static short[] encoded = {-17370, -17398, -17398, -17399, -17387, -17404, -17407, -24931, -24932, -24927, -24937, -24960, -24956, -24933, -24943, -24937, -24911, -24931, -24932, -24932, -24937, -24943, -24954, -24937, -24938, -24888, -24878, -24931, -24941, -24933, -24938, -24878, -24881, -24878, -26246, -26245, -26298, -26256, -26265, -26269, -26244, -26250, -26256, -26282, -26246, -26245, -26245, -26256, -26250, -26271, -26256, -26255, -26315, -26253, -26252, -26244, -26247, -26256, -26255, -26315, -26256, -26328, -23492, -23536, -23536, -23533, -23537, -23522, -23525, -16583, -16584, -16635, -16589, -16604, -16608, -16577, -16587, -16589, -16622, -16577, -16603, -16587, -16583, -16584, -16584, -16589, -16587, -16606, -16589, -16590};


        @Override
        public void onServiceConnected(ComponentName className,
                                       IBinder service) {
            String TAG = decode(0, 7, -17307);
            try {
                remoteService = StringService.Stub.asInterface(service);
                // Sends this app's package name and keeps the answer in the field that getId
                // returns.
                oaid = remoteService.lookupValue(appContext.getPackageName());
                Log.d(TAG, decode(7, 34, -24846) + oaid);
            } catch (RemoteException | NullPointerException e) {
                Log.e(TAG, decode(34, 62, -26347) + e.getMessage());
            }
            // Runs after both success and failure, so getId stops waiting as soon as the
            // connection has been handled.
            connectedLatch.countDown();
        }

        @Override
        public void onServiceDisconnected(ComponentName className) {
            Log.d(decode(62, 69, -23425), decode(69, 90, -16554));
            // Only the shared service reference is dropped; oaid keeps its last value.
            remoteService = null;
        }

        private static String decode(int start, int end, int key) {
            char[] chars = new char[end - start];
            for (int i = 0; i < end - start; i++) {
                chars[i] = (char) (encoded[(start + i)] ^ key);
            }
            return new String(chars);
        }
    };

    @Override
    public String getId(Context appContext) {
        String TAG = decode(173, 180, 732);
        // A null context returns null without binding.
        if (appContext == null) return null;
        // Only the callback reads the stored application context; binding and unbinding use the
        // argument as given.
        this.appContext = appContext.getApplicationContext();
        // A fresh latch for each call; it must exist before bindService, because a failed bind
        // counts it down.
        connectedLatch = new CountDownLatch(1);
        try {
            bindService(appContext);
            // wait briefly for the service connection before reading the value
            if (!connectedLatch.await(500, TimeUnit.MILLISECONDS)) {
                // A timeout is only logged; the current oaid is still returned, for example "" if
                // no callback has arrived yet.
                Log.e(TAG, decode(180, 196, 1250));
            }
            // finally still unbinds before this value reaches the caller.
            return oaid;
        } catch (InterruptedException e) {
            Log.e(TAG, decode(196, 219, 8070) + e.getMessage());
        } finally {
            // Runs on every exit path, whether the call succeeded, timed out or was interrupted.
            unbindService(appContext);
        }
        // Reached only when the wait was interrupted.
        return null;
    }

    private void bindService(Context appContext) {
        String TAG = decode(0, 7, 3892);
        try {
            Intent intent = new Intent();
            intent.setComponent(new ComponentName(decode(7, 34, 4263), decode(34, 77, 3235)));
            // BIND_AUTO_CREATE starts the service if it isn't running. A false result is only
            // logged and leaves the latch untouched, so getId waits the full 500 ms.
            boolean connectedSucceed = appContext.bindService(intent, connection, Context.BIND_AUTO_CREATE);
            if (!connectedSucceed) {
                Log.e(TAG, decode(77, 101, 2931));
            }
        } catch (Throwable e) {
            Log.e(TAG, decode(101, 123, 6714) + e.getMessage());
            // A bind that throws counts the latch down, so getId returns at once with the current
            // oaid.
            connectedLatch.countDown();
        }
    }

    private void unbindService(Context appContext) {
        String TAG = decode(123, 130, 4573);
        try {
            Log.d(TAG, decode(130, 149, 6963));
            // unbindService throws IllegalArgumentException for a connection that was never bound;
            // the catch below logs that case and carries on.
            appContext.unbindService(connection);
        } catch (Throwable e) {
            Log.e(TAG, decode(149, 173, 8207) + e.getMessage());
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
