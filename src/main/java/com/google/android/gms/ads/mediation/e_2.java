/*
 * Runs one HTTP request for a token on its own thread and reports the outcome as a Status. a()
 * returns a result with status code 4 at once when the token is null; otherwise it starts a thread
 * running run() and returns the holder c immediately. run() requests a URL made of a masked prefix
 * followed by the token and sets one request property. It passes Status.a to c.b only for response
 * code 200, and Status.c for any other code or a caught exception. Messages go to the shared a,
 * and no exception leaves run().
 */
package com.google.android.gms.ads.mediation;

import androidx.annotation.Nullable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.u_2;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public final class e_2 implements Runnable {
    private static short[] $ = {2628, 2675, 2656, 2681, 2685, 2675, 2647, 2677, 2677, 2675, 2661, 2661, 2649,
            2662, 2675, 2660, 2679, 2658, 2687, 2681, 2680, -25407, -25379, -25379, -25383, -25382, -25453, -25466,
            -25466, -25400, -25398, -25398, -25402, -25380, -25401, -25379, -25382, -25465, -25394, -25402, -25402,
            -25394, -25403, -25396, -25465, -25398, -25402, -25404, -25466, -25402, -25466, -25402, -25400, -25380,
            -25379, -25407, -25445, -25466, -25381, -25396, -25377, -25402, -25406, -25396, -25450, -25379, -25402,
            -25406, -25396, -25401, -25452, -17292, -17320, -17319, -17341, -17326, -17319, -17341, -17382, -17309,
            -17330, -17337, -17326, -22998, -22981, -22981, -23001, -23006, -23000, -22998, -22977, -23006, -23004,
            -23003, -22940, -22989, -22938, -22980, -22980, -22980, -22938, -22995, -23004, -22983, -23002, -22938,
            -22978, -22983, -23001, -22994, -23003, -23000, -23004, -22993, -22994, -22993, -17085, -17032, -17033,
            -17036, -17030, -17037, -17098, -17054, -17031, -17098, -17052, -17037, -17056, -17031, -17027, -17037,
            -17098, -17033, -17035, -17035, -17037, -17051, -17051, -17097, -21158, -21139, -21125, -21128, -21145,
            -21146, -21125, -21139, -21208, -21173, -21145, -21140, -21139, -21198, -21208, -16441, -16390, -16415,
            -16409, -16398, -16394, -16405, -16403, -16404, -16478, -16395, -16406, -16409, -16404, -16478, -16400,
            -16409, -16396, -16403, -16407, -16405, -16404, -16411, -16478, -16413, -16415, -16415, -16409, -16399,
            -16399, -16456, -16478, -17239, -17233, -17243, -17256, -17277, -17275, -17264, -17260, -17271, -17265,
            -17266, -17216, -17257, -17272, -17275, -17266, -17216, -17262, -17275, -17258, -17265, -17269, -17271,
            -17266, -17273, -17216, -17279, -17277, -17277, -17275, -17261, -17261, -17190, -17216};
    /**
     * Shared by every instance, built from a masked name and no extra arguments.
     */
    private static final com.google.android.gms.common.u.a_2 a = new com.google.android.gms.common.u.a_2($(0, 21, 2582), new String[0]);
    private final String b;
    private final com.google.android.gms.common.api.internal.z c;

    public e_2(String token) {
        // The token is passed through u_2.g before it is stored.
        this.b = u_2.g(token);
        c = new com.google.android.gms.common.api.internal.z((com.google.android.gms.common.api.k_2) null);
    }

    // Starts the request on a new thread and hands back its pending result.
    public static com.google.android.gms.common.api.n<Status> a(@Nullable String token) {
        if (token == null) {
            return com.google.android.gms.common.api.o.c(new Status(4), null);
        }
        e_2 task = new e_2(token);
        // Each call starts a new thread, and the caller gets c before the request ends, so the
        // outcome reaches it only through c.
        new Thread(task).start();
        return task.c;
    }

    @Override
    public final void run() {
        HttpURLConnection connection;
        // Stays Status.c unless the response code is exactly 200.
        Status status = Status.c;
        try {
            // The token is concatenated directly after the URL prefix taken from the masked table.
            connection = (HttpURLConnection) new URL($(21, 71, -25431) + b).openConnection();
            connection.setRequestProperty($(71, 83, -17353), $(83, 116, -22965));
            int responseCode = connection.getResponseCode();
            if (responseCode == 200) {
                status = Status.a;
            } else {
                a.d($(116, 140, -17130));
            }
            // Runs for every response code, including 200, after the status has been chosen.
            a.b($(140, 155, -21240) + responseCode);
        } catch (IOException e) {
            a.d($(187, 221, -17184).concat(String.valueOf(e.toString())));
        } catch (Exception e2) {
            a.d($(155, 187, -16510).concat(String.valueOf(e2.toString())));
        }
        // Reached after a response and after either caught exception, so c receives a status on
        // those paths.
        c.b(status);
    }

    // Restores a masked string from a slice of the table.
    private static String $(int start, int end, int key) {
        char[] chars = new char[end - start];
        for (int i = 0; i < end - start; i++) {
            chars[i] = (char)($[start + i] ^ key);
        }
        return new String(chars);
    }
}
