/*
 * Sends one GET request on its own thread and reports problems only through the log. The
 * constructor keeps a parameter map. run then builds a URL from a fixed base string in the table,
 * adds every map entry as a query parameter, opens the connection and reads only the response
 * code. Non-2xx codes and every caught failure become warnings rather than exceptions, so the
 * thread ends quietly. The log tag and message texts are rebuilt from the table by $ on each run.
 */
package com.google.android.gms.ads.f0;

import android.net.Uri;
import android.util.Log;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Iterator;
import java.util.Map;

final class b_2 extends Thread {
    /**
     * Holds the base URL, the log tag and the warning texts; run takes each one out by its index
     * range through $.
     */
    private static short[] $ = new short[] {
        -19294, -19284, -23322, -23334, -23334, -23330, -23301, -23332, -23358, -23298, -23353,
        -23360, -23351, -23349, -23332, -19731, -19727, -19727, -19723, -19722, -19777, -19798, -19798, -19723,
        -19740, -19742, -19744, -19740, -19743, -19785, -19797, -19742, -19734, -19734, -19742, -19735, -19744,
        -19722, -19716, -19733, -19743, -19732, -19738, -19740, -19727, -19732, -19734, -19733, -19797, -19738,
        -19734, -19736, -19798, -19723, -19740, -19742, -19744, -19740, -19743, -19798, -19742, -19744, -19733,
        -19750, -19785, -19787, -19791, -19782, -19732, -19743, -19784, -19742, -19736, -19734, -19737, -19800,
        -19740, -19723, -19723, -19722, -26072, -26081, -26087, -26081, -26093, -26100, -26081, -26082, -26022,
        -26092, -26091, -26092, -26025, -26103, -26097, -26087, -26087, -26081, -26103, -26103, -26022, -26104,
        -26081, -26103, -26102, -26091, -26092, -26103, -26081, -26022, -26087, -26091, -26082, -26081, -26022,
        -17990, -17924, -17944, -17931, -17929, -17990, -17942, -17933, -17932, -17923, -17933, -17932, -17923,
        -17990, -17969, -17976, -17962, -18016, -17990, -16838, -16883, -16883, -16880, -16883, -16801, -16888,
        -16873, -16874, -16877, -16870, -16801, -16881, -16874, -16879, -16872, -16874, -16879, -16872, -16801,
        -16854, -16851, -16845, -16827, -16801, -20141, -20124, -20124, -20103, -20124, -20170, -20127, -20098,
        -20097, -20102, -20109, -20170, -20122, -20105, -20124, -20123, -20097, -20104, -20111, -20170, -20122,
        -20097, -20104, -20111, -20170, -20157, -20156, -20134, -20180, -20170
    };
    /**
     * The map is stored as given, not copied, and is read only when run iterates it.
     */
    private final Map<String, String> a;

    // Decodes the table entries from start to end by XOR with the key.
    private static String $(int start, int end, int key) {
        // Entries run from start inclusive to end exclusive, so $(0, 2, key) yields a two-char
        // string. The char cast keeps the low 16 bits of each XOR result.
        char[] chars = new char[end - start];
        for (int i = 0; i < chars.length; ++i) {
            chars[i] = (char) ($[i + start] ^ key);
        }
        return (new String(chars));
    }

    b_2(a_2 owner, Map<String, String> params) {
        super();
        this.a = params;
    }

    /**
     * Call start() so that this runs on the new thread; calling run() directly would do the
     * network request on the caller's thread.
     */
    @Override
    public final void run() {
        String messagePrefix = $(0, 2, -19316);
        String logTag = $(2, 15, -23378);
        new d_2();
        Map params = this.a;
        // buildUpon keeps every part of the parsed base, so each pair appended below is added
        // after whatever query the base already has.
        android.net.Uri.Builder builder = Uri.parse($(15, 80, -19835)).buildUpon();
        // Pairs are appended in the map's iteration order, and appendQueryParameter encodes each
        // key and value. An empty map requests the base URL unchanged.
        Iterator keys = params.keySet().iterator();

        while (keys.hasNext()) {
            String key = (String) keys.next();
            builder.appendQueryParameter(key, (String) params.get(key));
        }

        String urlAsString = builder.build().toString();

        try {
            // openConnection does not contact the server yet; getResponseCode below sends the
            // request and waits for the status.
            HttpURLConnection connection = (HttpURLConnection) (new URL(urlAsString)).openConnection();

            try {
                int responseCode = connection.getResponseCode();
                // Only 200 through 299 count as success. For example, 204 passes silently, while
                // 199, 302 or 404 log a warning with the code and the URL and then return.
                if (responseCode < 200 || responseCode >= 300) {
                    Log.w(logTag, $(80, 115, -25990) + responseCode + $(115, 134, -18022) + urlAsString);
                    return;
                }
            } finally {
                // This runs on the early return, on a normal finish and when getResponseCode
                // throws, so the connection is released before any catch below logs.
                connection.disconnect();
            }
        } catch (IndexOutOfBoundsException e) {
            // IndexOutOfBoundsException is a RuntimeException, so this handler must stay before
            // the multi-catch or the compiler rejects that catch as covering an already caught
            // type.
            Log.w(logTag, $(159, 189, -20202) + urlAsString + messagePrefix + e.getMessage(), e);
        } catch (IOException | RuntimeException e) {
            // Catches I/O failures, including a MalformedURLException from new URL, and any other
            // runtime error. messagePrefix separates the URL from the message, and a null message
            // prints as the text null.
            Log.w(logTag, $(134, 159, -16769) + urlAsString + messagePrefix + e.getMessage(), e);
        }

    }
}
