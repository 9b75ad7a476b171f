/*
 * Creates and reads android.os.WorkSource objects through methods that the static initializer
 * looks up by reflection, any of which may be missing at run time; a failed lookup leaves its
 * field null, and the helpers then fall back or return empty results instead of throwing. a and b
 * resolve a package name to its uid through c_2 and record it in a new WorkSource, b also
 * attributing the work to this process's own uid when the chain methods are present. c lists the
 * names recorded in a WorkSource, d tests a decoded value against this package through the c_2
 * helper, and e is the shared add step used by a and b.
 */
package com.google.android.gms.common.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Process;
import android.os.WorkSource;
import android.util.Log;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;
import androidx.annotation.Nullable;

import com.google.android.gms.common.annotation.a_2;
import com.google.android.gms.common.internal.u_2;
import com.google.android.gms.common.packages.c_2;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

@a_2
public class e0 {
    /**
     * Shared table for decode; the slice 144 to 158 is reused as the log tag in both error paths
     * of a and 226 to 240 in every log call of b, so slices must keep their positions.
     */
    private static short[] encodedChars = {7901, 7896, 7896, 5014, 5004, 5023, 4992, 11079, 11077, 11092, 4989, 4991, 4974, 4948,
            4987, 4983, 4991, 5578, 5618, 5615, 5622, 5582, 5618, 5608, 5615, 5630, 5624, 5576, 5609, 5620, 5617, 7046,
            7063, 7040, 7044, 7057, 7040, 7090, 7050, 7063, 7054, 7078, 7053, 7044, 7052, 7051, 535, 563, 553, 553, 563,
            564, 573, 634, 525, 565, 552, 561, 537, 562, 571, 563, 564, 634, 539, 522, 531, 634, 569, 552, 575, 571,
            558, 575, 525, 565, 552, 561, 537, 562, 571, 563, 564, 4449, 4462, 4452, 4466, 4463, 4457, 4452, 4398, 4463,
            4467, 4398, 4439, 4463, 4466, 4459, 4435, 4463, 4469, 4466, 4451, 4453, 4388, 4439, 4463, 4466, 4459, 4419,
            4456, 4449, 4457, 4462, 5213, 5208, 5208, 5234, 5203, 5208, 5209, 6899, 6871, 6861, 6861, 6871, 6864, 6873,
            6814, 6889, 6865, 6860, 6869, 6909, 6870, 6879, 6871, 6864, 6814, 6877, 6866, 6879, 6861, 6861, 9928, 9968,
            9965, 9972, 9932, 9968, 9962, 9965, 9980, 9978, 9930, 9963, 9974, 9971, 8129, 8173, 8183, 8174, 8166, 8098,
            8172, 8173, 8182, 8098, 8165, 8167, 8182, 8098, 8163, 8178, 8178, 8174, 8171, 8161, 8163, 8182, 8171, 8173,
            8172, 8139, 8172, 8164, 8173, 8098, 8164, 8176, 8173, 8175, 8098, 8178, 8163, 8161, 8169, 8163, 8165, 8167,
            8120, 8098, 1152, 1196, 1206, 1199, 1191, 1251, 1197, 1196, 1207, 1251, 1189, 1194, 1197, 1191, 1251, 1203,
            1186, 1184, 1192, 1186, 1188, 1190, 1273, 1251, 6036, 6060, 6065, 6056, 6032, 6060, 6070, 6065, 6048, 6054,
            6038, 6071, 6058, 6063, 4637, 4657, 4651, 4658, 4666, 4734, 4656, 4657, 4650, 4734, 4665, 4667, 4650, 4734,
            4671, 4654, 4654, 4658, 4663, 4669, 4671, 4650, 4663, 4657, 4656, 4631, 4656, 4664, 4657, 4734, 4664, 4652,
            4657, 4659, 4734, 4654, 4671, 4669, 4661, 4671, 4665, 4667, 4708, 4734, 5552, 5532, 5510, 5535, 5527, 5587,
            5533, 5532, 5511, 5587, 5525, 5530, 5533, 5527, 5587, 5507, 5522, 5520, 5528, 5522, 5524, 5526, 5577, 5587,
            6975, 6916, 6923, 6920, 6918, 6927, 6986, 6942, 6917, 6986, 6923, 6937, 6937, 6915, 6925, 6916, 6986, 6921,
            6914, 6923, 6915, 6916, 6927, 6926, 6986, 6920, 6918, 6923, 6919, 6927, 6986, 6942, 6914, 6936, 6917, 6943,
            6925, 6914, 6986, 6973, 6917, 6936, 6913, 6969, 6917, 6943, 6936, 6921, 6927, 3451, 3392, 3403, 3414, 3422,
            3403, 3405, 3418, 3403, 3402, 3342, 3392, 3419, 3394, 3394, 3342, 3407, 3420, 3401, 3419, 3395, 3403, 3392,
            3418, 3421, 2009, 2018, 2029, 2030, 2016, 2025, 1964, 2040, 2019, 1964, 2029, 2047, 2047, 2021, 2027, 2018,
            1964, 2030, 2016, 2029, 2017, 2025, 1964, 2040, 2020, 2046, 2019, 2041, 2027, 2020, 1964, 2011, 2019, 2046,
            2023, 2015, 2019, 2041, 2046, 2031, 2025, 8355, 8347, 8326, 8351, 8359, 8347, 8321, 8326, 8343, 8337, 8353,
            8320, 8349, 8344, 5463, 5464, 5458, 5444, 5465, 5471, 5458, 5400, 5446, 5459, 5444, 5467, 5471, 5445, 5445,
            5471, 5465, 5464, 5400, 5475, 5478, 5490, 5495, 5474, 5491, 5481, 5490, 5491, 5472, 5503, 5493, 5491, 5481,
            5477, 5474, 5495, 5474, 5477, 7783, 7772, 7763, 7760, 7774, 7767, 7698, 7750, 7773, 7698, 7763, 7745, 7745,
            7771, 7765, 7772, 7698, 7760, 7774, 7763, 7775, 7767, 7698, 7750, 7770, 7744, 7773, 7751, 7765, 7770, 7698,
            7781, 7773, 7744, 7769, 7777, 7773, 7751, 7744, 7761, 7767, 7658, 7634, 7631, 7638, 7662, 7634, 7624, 7631,
            7646, 7640, 7656, 7625, 7636, 7633};
    /**
     * The calling process's uid, read once at class load; b uses it to decide whether the package
     * uid needs its own chain entry.
     */
    private static final int a = Process.myUid();
    @Nullable
    private static final Method b;
    @Nullable
    private static final Method c;
    @Nullable
    private static final Method d;
    @Nullable
    private static final Method e;
    @Nullable
    private static final Method f;
    @Nullable
    private static final Method g;
    @Nullable
    private static final Method h;

    // WorkSource methods are looked up reflectively; any that are unavailable stay null.
    static {
        Method method;
        Method method2;
        Method method3;
        Method method4;
        Method method5;
        Method method6;
        // Each lookup has its own try so one missing method leaves only its own field null;
        // method7 starts as null because its lookup may be skipped or fail without reassignment.
        String addName = decode(0, 3, 7868);
        Method method7 = null;
        try {
            method = WorkSource.class.getMethod(addName, Integer.TYPE);
        } catch (Exception unused) {
            method = null;
        }
        b = method;
        if (v.g()) {
            try {
                method2 = WorkSource.class.getMethod(addName, Integer.TYPE, String.class);
            } catch (Exception unused2) {
                method2 = null;
            }
            c = method2;
        } else {
            c = null;
        }
        try {
            method3 = WorkSource.class.getMethod(decode(3, 7, 5093));
        } catch (Exception unused3) {
            method3 = null;
        }
        d = method3;
        try {
            method4 = WorkSource.class.getMethod(decode(7, 10, 11040), Integer.TYPE);
        } catch (Exception unused4) {
            method4 = null;
        }
        e = method4;
        if (v.g()) {
            try {
                method5 = WorkSource.class.getMethod(decode(10, 17, 4890), Integer.TYPE);
            } catch (Exception unused5) {
                method5 = null;
            }
            f = method5;
        } else {
            f = null;
        }
        String tag = decode(17, 31, 5533);
        // Only the g and h lookups log a warning on failure; the other lookups fail silently.
        if (v.o()) {
            try {
                method6 = WorkSource.class.getMethod(decode(31, 46, 7141));
            } catch (Exception e2) {
                Log.w(tag, decode(46, 83, 602), e2);
                method6 = null;
            }
        } else {
            method6 = null;
        }
        g = method6;
        if (v.o()) {
            try {
                method7 = Class.forName(decode(83, 114, 4352)).getMethod(decode(114, 121, 5180), Integer.TYPE, String.class);
            } catch (Exception e2) {
                Log.w(tag, decode(121, 144, 6846), e2);
            }
        }
        h = method7;
    }

    private e0() {
    }

    @RecentlyNullable
    @a_2
    public static WorkSource a(@RecentlyNonNull Context context, @Nullable String str) {
        int uid;
        // A null context, PackageManager or name gives null without logging.
        if (context == null || context.getPackageManager() == null || str == null) {
            return null;
        }
        try {
            ApplicationInfo applicationInfo = c_2.a(context).c(str, 0);
            // A null ApplicationInfo and a NameNotFoundException both log the decoded message with
            // the package name appended and return null.
            if (applicationInfo == null) {
                String message = decode(158, 202, 8066);
                String valueOf = String.valueOf(str);
                Log.e(decode(144, 158, 9887), valueOf.length() != 0 ? message.concat(valueOf) : new String(message));
                return null;
            }
            uid = applicationInfo.uid;
            // The uid is recorded through e, so the name is kept only when the two-argument add
            // method was found.
            WorkSource workSource = new WorkSource();
            e(workSource, uid, str);
            return workSource;
        } catch (PackageManager.NameNotFoundException unused) {
            String message2 = decode(202, 226, 1219);
            String valueOf2 = String.valueOf(str);
            Log.e(decode(144, 158, 9887), valueOf2.length() != 0 ? message2.concat(valueOf2) : new String(message2));
            return null;
        }
    }

    @RecentlyNullable
    @a_2
    public static WorkSource b(@RecentlyNonNull Context context, @RecentlyNonNull String str, @RecentlyNonNull String str2) {
        int uid;
        // Here str is the package whose uid is looked up and str2 the name recorded against this
        // process's own uid; any null input logs a warning and returns null.
        if (context == null || context.getPackageManager() == null || str2 == null || str == null) {
            Log.w(decode(226, 240, 6083), decode(357, 382, 3374));
            return null;
        }
        try {
            ApplicationInfo applicationInfo = c_2.a(context).c(str, 0);
            if (applicationInfo == null) {
                String message = decode(240, 284, 4702);
                String valueOf = String.valueOf(str);
                Log.e(decode(226, 240, 6083), valueOf.length() != 0 ? message.concat(valueOf) : new String(message));
                // -1 marks a failed lookup so both failure paths reach the single uid < 0 exit
                // below.
                uid = -1;
            } else {
                uid = applicationInfo.uid;
            }
        } catch (PackageManager.NameNotFoundException unused) {
            String message2 = decode(284, 308, 5619);
            String valueOf2 = String.valueOf(str);
            Log.e(decode(226, 240, 6083), valueOf2.length() != 0 ? message2.concat(valueOf2) : new String(message2));
            uid = -1;
        }
        if (uid < 0) {
            return null;
        }
        WorkSource workSource = new WorkSource();
        Method method = g;
        // The chain path needs both g and h; otherwise the method falls back to e with the package
        // uid and str, and str2 is not recorded.
        if (method != null && h != null) {
            try {
                Object chain = method.invoke(workSource, new Object[0]);
                int ownUid = a;
                // The package uid is added first unless it equals this process's uid, e.g. package
                // uid 10123 with own uid 10050 records (10123, str) then (10050, str2), while a
                // package uid of 10050 records only (10050, str2).
                if (uid != ownUid) {
                    h.invoke(chain, Integer.valueOf(uid), str);
                }
                h.invoke(chain, Integer.valueOf(ownUid), str2);
            } catch (Exception e2) {
                // A reflective failure is logged and the WorkSource is still returned, possibly
                // holding only the entries added before the failure.
                Log.w(decode(226, 240, 6083), decode(308, 357, 7018), e2);
            }
            return workSource;
        }
        e(workSource, uid, str);
        return workSource;
    }

    @RecentlyNonNull
    @a_2
    public static List<String> c(@Nullable WorkSource workSource) {
        int count;
        ArrayList<String> names = new ArrayList<>();
        String message = decode(382, 423, 1932);
        String tag = decode(423, 437, 8436);
        // A null WorkSource or a missing d gives a count of 0 and so an empty list.
        if (workSource == null) {
            count = 0;
        } else {
            try {
                Method method = d;
                if (method != null) {
                    Object size = method.invoke(workSource, new Object[0]);
                    // The reflective result is passed to u_2.k before the cast to Integer; any
                    // exception while reading the count is reported with Log.wtf and returns the
                    // empty list.
                    u_2.k(size);
                    count = (Integer) size;
                } else {
                    count = 0;
                }
            } catch (Exception e2) {
                Log.wtf(tag, message, e2);
                return names;
            }
        }
        if (count == 0) {
            return names;
        }
        for (int i = 0; i < count; i++) {
            Method method2 = f;
            String name = null;
            if (method2 != null) {
                try {
                    // A failed lookup, or a missing f, leaves name null for b0.b to judge; entries
                    // for which b0.b returns true are dropped, so the list can be shorter than
                    // count.
                    name = (String) method2.invoke(workSource, Integer.valueOf(i));
                } catch (Exception e3) {
                    Log.wtf(tag, message, e3);
                }
            }
            if (!b0.b(name)) {
                u_2.k(name);
                names.add(name);
            }
        }
        return names;
    }

    @a_2
    public static boolean d(@RecentlyNonNull Context context) {
        // A null context or PackageManager gives false without consulting the helper.
        if (context == null || context.getPackageManager() == null) {
            return false;
        }
        com.google.android.gms.common.x.b_2 helper = c_2.a(context);
        String packageName = context.getPackageName();
        // True only when the helper returns exactly 0 for the decoded value and this app's own
        // package name.
        return helper.b(decode(437, 475, 5430), packageName) == 0;
    }

    public static void e(@RecentlyNonNull WorkSource workSource, int uid, @Nullable String str) {
        Method method = c;
        String message = decode(475, 516, 7730);
        String tag = decode(516, 530, 7613);
        // The two-argument add is preferred so the name is stored; without it the one-argument add
        // records only the uid, and if neither method was found the WorkSource is left unchanged
        // with no log.
        if (method != null) {
            try {
                method.invoke(workSource, Integer.valueOf(uid), str);
            } catch (Exception e2) {
                // Invocation failures are reported through Log.wtf and never rethrown, so callers
                // cannot tell whether the uid was added.
                Log.wtf(tag, message, e2);
            }
        } else {
            Method method2 = b;
            if (method2 != null) {
                try {
                    method2.invoke(workSource, Integer.valueOf(uid));
                } catch (Exception e3) {
                    Log.wtf(tag, message, e3);
                }
            }
        }
    }

    // Decodes the XOR-masked characters in [start, end) of the table with the given key.
    private static String decode(int start, int end, int key) {
        char[] chars = new char[end - start];
        for (int i = 0; i < end - start; i++) {
            chars[i] = (char) (encodedChars[start + i] ^ key);
        }
        return new String(chars);
    }
}
