/*
 * Obtains an oaid by binding to an external service and reading it over the service's binder
 * interface, turning the asynchronous bind into a blocking call. getId creates a fresh latch,
 * starts the bind, and waits up to 500 ms for onServiceConnected or a failed bind to count it
 * down. It then returns whatever oaid holds and unbinds in a finally block. The oaid and latch
 * fields are shared between the calling thread and the connection callback, and each getId call
 * replaces the latch.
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

public class ServiceIdFetcher implements IdProvider {

    /**
     * Starts empty and keeps the last value the service returned, so a call that times out returns
     * the previous result or an empty string.
     */
    private String oaid = "";

    /**
     * Recreated by each getId call and counted down once, either by the connection callback or by
     * a failed bind.
     */
    private CountDownLatch latch;

    private void bindIdService(Context context) {
        try {
            Intent intent = new Intent();

            // Uses an explicit package and class name, both taken from this class's table.
            intent.setClassName(decode(0, 35, 9398), decode(35, 86, 5929));
            boolean ok = context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
            // If bindService returns false, no connection will arrive, so the failure is raised
            // here to reach the countDown below and release getId at once.
            if (!ok) {
                throw new UnsupportedOperationException(decode(86, 107, 3440));
            }
        } catch (Exception e) {
            String className = decode(129, 144, 1767);
            String logMsg = decode(107, 129, 7657)
                    + e.getMessage();
            Log.e(className, logMsg);
            latch.countDown();
        } catch (Error e) {
            String className = decode(129, 144, 1767);
            String logMsg = decode(107, 129, 7657)
                    + e.getMessage();
            Log.e(className, logMsg);
            latch.countDown();
        }


    }

    private void unbindIdService(Context context) {
        try {
            // Runs on every getId path, including after a failed bind; anything thrown is only
            // logged.
            context.unbindService(connection);
        } catch (Exception e) {
            String className = decode(168, 183, 1585);
            String logMsg = decode(144, 168, 7377)
                    + e.getMessage();
            Log.e(className, logMsg);
        } catch (Error e) {
            String className = decode(168, 183, 1585);
            String logMsg = decode(144, 168, 7377)
                    + e.getMessage();
            Log.e(className, logMsg);

        }
    }

    @Override
    public String getId(Context context) {
        String className = decode(183, 198, 8549);
        latch = new CountDownLatch(1);
        try {
            bindIdService(context);
            // Waits at most 500 ms; on timeout it logs and still returns the current oaid rather
            // than failing.
            if (!latch.await(500, TimeUnit.MILLISECONDS)) {
                Log.e(className, decode(198, 214, 6000));
            }
            return oaid;
        } catch (InterruptedException e) {
            Log.e(className, decode(214, 237, 5217) + e.getMessage());
            // Interruption returns null, unlike the timeout path; the finally block still unbinds.
            return null;
        } finally {
            unbindIdService(context);
        }
    }

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder binder) {
            String className2 = decode(0, 15, -22774);

            try {
                // A RemoteException or NullPointerException from this call or from getOaid is
                // logged and leaves oaid unchanged.
                IdService idService = IdService.Stub.asInterface(binder);
                oaid = idService.getOaid();
                String logMsg = decode(15, 33, -19521);
                Log.d(className2, logMsg);
            } catch (RemoteException e) {
                String logMsg = decode(33, 61, -22916)
                        + e.getMessage();
                Log.e(className2, logMsg);
            } catch (NullPointerException e) {
                String logMsg = decode(33, 61, -22916)
                        + e.getMessage();
                Log.e(className2, logMsg);
            }
            // Counted down whether or not the read succeeded, so getId stops waiting as soon as
            // the connection is handled.
            latch.countDown();
        }

        @Override
        public void onServiceDisconnected(ComponentName className) {
            // Only logs; oaid keeps its value.
            String className2 = decode(61, 76, -19726);
            String fmt = decode(76, 97, -20433);
            Log.d(className2, fmt);
        }

        // XOR-decodes the slice [start, end) of this connection's encoded table
        private static String decode(int start, int end, int key) {
            int length = end - start;
            char[] chars = new char[length];

            for (int i = 0; i < length; ++i) {
                chars[i] = (char) (encoded[start + i] ^ key);
            }

            return new String(chars);
        }

        // Table used by the connection's own decode, kept separate from the outer class's table.
        private static short[] encoded = {
                -22706, -22673, -22660, -22685, -22679, -22673, -22717, -22674,
                -22695, -22673, -22664, -22660, -22685, -22679, -22673, -19504,
                -19503, -19476, -19494, -19507, -19511, -19498, -19492, -19494,
                -19460, -19504, -19503, -19503, -19494, -19492, -19509, -19494,
                -19493, -23021, -23022, -22993, -23015, -23026, -23030, -23019,
                -23009, -23015, -22977, -23021, -23022, -23022, -23015, -23009,
                -23032, -23015, -23016, -22948, -23014, -23011, -23019, -23024,
                -23015, -23016, -22948, -23015, -22975, -19786, -19817, -19836,
                -19813, -19823, -19817, -19781, -19818, -19807, -19817, -19840,
                -19836, -19813, -19823, -19817, -20416, -20415, -20356, -20406,
                -20387, -20391, -20410, -20404, -20406, -20373, -20410, -20388,
                -20404, -20416, -20415, -20415, -20406, -20404, -20389, -20406,
                -20405,
        };
    };


    // XOR-decodes the slice [start, end) of the encoded table with the given key
    private static String decode(int start, int end, int key) {
        int length = end - start;
        char[] chars = new char[length];

        for (int i = 0; i < length; ++i) {
            chars[i] = (char) (encoded[start + i] ^ key);
        }

        return new String(chars);
    }

    /**
     * Outer table used by the bind, unbind and getId messages and by the three static names below.
     */
    private static short[] encoded = {
            9429, 9433, 9435, 9368, 9413, 9431, 9435, 9413,
            9411, 9432, 9425, 9368, 9431, 9432, 9426, 9412,
            9433, 9439, 9426, 9368, 9426, 9427, 9408, 9439,
            9429, 9427, 9439, 9426, 9413, 9427, 9412, 9408,
            9439, 9429, 9427, 5962, 5958, 5956, 5895, 5978,
            5960, 5956, 5978, 5980, 5959, 5966, 5895, 5960,
            5959, 5965, 5979, 5958, 5952, 5965, 5895, 5965,
            5964, 5983, 5952, 5962, 5964, 5952, 5965, 5978,
            5964, 5979, 5983, 5952, 5962, 5964, 5895, 5997,
            5964, 5983, 5952, 5962, 5964, 5984, 5965, 6010,
            5964, 5979, 5983, 5952, 5962, 5964, 3358, 3359,
            3332, 3408, 3331, 3333, 3328, 3328, 3359, 3330,
            3332, 3349, 3348, 3408, 3331, 3349, 3330, 3334,
            3353, 3347, 3349, 7563, 7552, 7559, 7565, 7610,
            7564, 7579, 7583, 7552, 7562, 7564, 7625, 7567,
            7560, 7552, 7557, 7564, 7565, 7623, 7625, 7564,
            7636, 1699, 1666, 1681, 1678, 1668, 1666, 1710,
            1667, 1716, 1666, 1685, 1681, 1678, 1668, 1666,
            7332, 7359, 7347, 7352, 7359, 7349, 7298, 7348,
            7331, 7335, 7352, 7346, 7348, 7409, 7351, 7344,
            7352, 7357, 7348, 7349, 7423, 7409, 7348, 7404,
            1653, 1620, 1607, 1624, 1618, 1620, 1656, 1621,
            1634, 1620, 1603, 1607, 1624, 1618, 1620, 8481,
            8448, 8467, 8460, 8454, 8448, 8492, 8449, 8502,
            8448, 8471, 8467, 8460, 8454, 8448, 5911, 5909,
            5892, 5951, 5937, 5945, 5940, 5968, 5892, 5913,
            5917, 5909, 5981, 5919, 5893, 5892, 5126, 5124,
            5141, 5166, 5152, 5160, 5157, 5185, 5128, 5135,
            5141, 5124, 5139, 5139, 5140, 5137, 5141, 5124,
            5125, 5199, 5185, 5124, 5212, 9947, 9978, 9961,
            9974, 9980, 9978, 9942, 9979, 9932, 9978, 9965,
            9961, 9974, 9980, 9978, 5783, 5787, 5785, 5850,
            5767, 5781, 5785, 5767, 5761, 5786, 5779, 5850,
            5781, 5786, 5776, 5766, 5787, 5789, 5776, 5850,
            5776, 5777, 5762, 5789, 5783, 5777, 5789, 5776,
            5767, 5777, 5766, 5762, 5789, 5783, 5777, 7549,
            7537, 7539, 7472, 7533, 7551, 7539, 7533, 7531,
            7536, 7545, 7472, 7551, 7536, 7546, 7532, 7537,
            7543, 7546, 7472, 7546, 7547, 7528, 7543, 7549,
            7547, 7543, 7546, 7533, 7547, 7532, 7528, 7543,
            7549, 7547, 7472, 7514, 7547, 7528, 7543, 7549,
            7547, 7511, 7546, 7501, 7547, 7532, 7528, 7543,
            7549, 7547,
    };

    /**
     * These must stay after the encoded declaration: static initializers run in textual order, and
     * decode would otherwise read a null table.
     */
    private static String servicePackage = decode(237, 252, 9887);
    private static String serviceAction = decode(252, 287, 5876);
    private static String serviceClass = decode(287, 338, 7454);

}
