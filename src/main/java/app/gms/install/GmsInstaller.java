/*
 * Keeps two package-name sets and several name strings, all rebuilt in a static block from slices
 * of one shared short array, and sends every install and lookup call through the object returned
 * by h_2.h(). installGmsForUser branches on the user id: user 0 passes three parsed Uris to R and
 * logs each result code, while any other user gets three calls to S. installFromDirectory scans
 * one directory level and passes each file with a matching suffix to R. The set queries read the
 * two sets, and unregisterPackage removes a name from both.
 */
package app.gms.install;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.elrozo.virtual.client.e.h_2;
import com.elrozo.virtual.client.f.d_2;
import com.elrozo.virtual.helper.n.s;
import com.elrozo.virtual.remote.VAppInstallerParams;
import com.elrozo.virtual.remote.VAppInstallerResult;

import java.io.File;
import java.util.HashSet;

public class GmsInstaller {
    private static short[] encodedChars = new short[] {5897, 5893, 5895, 5956, 5899, 5892, 5902, 5912, 5893, 5891,
            5902, 5956, 5916, 5903,
            5892, 5902, 5891, 5892, 5901, 1934, 1922, 1920, 1987, 1930, 1922, 1922, 1930, 1921, 1928, 1987, 1932, 1923,
            1929, 1951, 1922, 1924, 1929, 1987, 1949, 1921, 1932, 1940, 1987, 1930, 1932, 1920, 1928, 1950, 7667, 7679,
            7677, 7614, 7671, 7679, 7679, 7671, 7676, 7669, 7614, 7665, 7678, 7668, 7650, 7679, 7673, 7668, 7614, 7655,
            7669, 7665, 7650, 7665, 7666, 7676, 7669, 7614, 7665, 7648, 7648, 869, 873, 875, 808, 865, 873, 873, 865,
            874, 867, 808, 871, 872, 866, 884, 873, 879, 866, 808, 881, 867, 871, 884, 871, 868, 874, 867, 808, 871,
            886, 886, 808, 869, 872, 6107, 6103, 6101, 6038, 6111, 6103, 6103, 6111, 6100, 6109, 6038, 6105, 6102, 6108,
            6090, 6103, 6097, 6108, 6038, 6111, 6101, 6091, 6863, 6851, 6849, 6786, 6859, 6851, 6851, 6859, 6848, 6857,
            6786, 6861, 6850, 6856, 6878, 6851, 6853, 6856, 6786, 6859, 6879, 6858, 12077, 12065, 12067, 12128, 12073,
            12065, 12065, 12073, 12066, 12075, 12128, 12079, 12064, 12074, 12092, 12065, 12071, 12074, 12128, 12073,
            12093, 12072, 12128, 12066, 12065, 12073, 12071, 12064, 1260, 1248, 1250, 1185, 1256, 1248, 1248, 1256,
            1251, 1258, 1185, 1262, 1249, 1259, 1277, 1248, 1254, 1259, 1185, 1261, 1262, 1260, 1252, 1274, 1279, 1275,
            1277, 1262, 1249, 1276, 1279, 1248, 1277, 1275, 6624, 6636, 6638, 6573, 6628, 6636, 6636, 6628, 6639, 6630,
            6573, 6626, 6637, 6631, 6641, 6636, 6634, 6631, 6573, 6625, 6626, 6624, 6632, 6646, 6643, 5886, 5874, 5872,
            5811, 5882, 5874, 5874, 5882, 5873, 5880, 5811, 5884, 5875, 5881, 5871, 5874, 5876, 5881, 5811, 5886, 5874,
            5875, 5883, 5876, 5882, 5864, 5869, 5881, 5884, 5865, 5880, 5871, 11812, 11816, 11818, 11881, 11808, 11816,
            11816, 11808, 11819, 11810, 11881, 11814, 11817, 11811, 11829, 11816, 11822, 11811, 11881, 11828, 11838,
            11817, 11812, 11814, 11811, 11814, 11831, 11827, 11810, 11829, 11828, 11881, 11812, 11816, 11817, 11827,
            11814, 11812, 11827, 11828, 8073, 8069, 8071, 8132, 8077, 8069, 8069, 8077, 8070, 8079, 8132, 8075, 8068,
            8078, 8088, 8069, 8067, 8078, 8132, 8076, 8079, 8079, 8078, 8072, 8075, 8073, 8065, 6649, 6645, 6647, 6580,
            6653, 6645, 6645, 6653, 6646, 6655, 6580, 6651, 6644, 6654, 6632, 6645, 6643, 6654, 6580, 6645, 6644, 6655,
            6638, 6643, 6647, 6655, 6643, 6644, 6643, 6638, 6643, 6651, 6646, 6643, 6624, 6655, 6632, 5072, 5084, 5086,
            5021, 5076, 5084, 5084, 5076, 5087, 5078, 5021, 5074, 5085, 5079, 5057, 5084, 5082, 5079, 5021, 5059, 5074,
            5057, 5063, 5085, 5078, 5057, 5056, 5078, 5063, 5062, 5059, 979, 991, 989, 926, 983, 991, 991, 983, 988,
            981, 926, 977, 990, 980, 962, 991, 985, 980, 926, 963, 981, 964, 965, 960, 967, 985, 970, 977, 962, 980,
            8044, 8032, 8034, 7969, 8040, 8032, 8032, 8040, 8035, 8042, 7969, 8046, 8033, 8043, 8061, 8032, 8038, 8043,
            7969, 8060, 8054, 8033, 8044, 8046, 8043, 8046, 8063, 8059, 8042, 8061, 8060, 7969, 8044, 8046, 8035, 8042,
            8033, 8043, 8046, 8061, 6324, 6309, 6311, 6319, 6309, 6307, 6305, 6398, 6311, 6315, 6313, 6378, 6307, 6315,
            6315, 6307, 6312, 6305, 6378, 6309, 6314, 6304, 6326, 6315, 6317, 6304, 6378, 6307, 6327, 6306, 2137, 2142,
            2115, 2116, 2129, 2140, 2140, 2064, 2135, 2115, 2134, 2064, 2114, 2133, 2115, 2117, 2140, 2116, 2058, 9361,
            9344, 9346, 9354, 9344, 9350, 9348, 9435, 9346, 9358, 9356, 9423, 9350, 9358, 9358, 9350, 9357, 9348, 9423,
            9344, 9359, 9349, 9363, 9358, 9352, 9349, 9423, 9350, 9356, 9362, 2245, 2242, 2271, 2264, 2253, 2240, 2240,
            2188, 2251, 2241, 2271, 2188, 2270, 2249, 2271, 2265, 2240, 2264, 2198, 2689, 2704, 2706, 2714, 2704, 2710,
            2708, 2763, 2706, 2718, 2716, 2783, 2704, 2719, 2709, 2691, 2718, 2712, 2709, 2783, 2695, 2708, 2719, 2709,
            2712, 2719, 2710, 300, 299, 310, 305, 292, 297, 297, 357, 307, 288, 299, 289, 300, 299, 290, 357, 311, 288,
            310, 304, 297, 305, 383, 6612, 6616, 6618, 6553, 6608, 6616, 6616, 6608, 6619, 6610, 6553, 6614, 6617, 6611,
            6597, 6616, 6622, 6611, 6553, 6608, 6618, 6596, 7842, 7854, 7852, 7919, 7846, 7854, 7854, 7846, 7853, 7844,
            7919, 7840, 7855, 7845, 7859, 7854, 7848, 7845, 7919, 7846, 7858, 7847, 1651, 1663, 1661, 1598, 1649, 1662,
            1652, 1634, 1663, 1657, 1652, 1598, 1638, 1653, 1662, 1652, 1657, 1662, 1655, 9577, 9510, 9527, 9516, 4241,
            4246, 4235, 4236, 4249, 4244, 4244, 4312, 4255, 4245, 4235, 4312, 4232, 4243, 4255, 4312, 4235, 4237, 4251,
            4251, 4253, 4235, 4235, 4290, 8439, 8432, 8429, 8426, 8447, 8434, 8434, 8382, 8441, 8435, 8429, 8382, 8430,
            8437, 8441, 8382, 8440, 8447, 8439, 8434, 8356, 3193, 3120, 3111, 3111, 3130, 3111, 3189, 3183, 3189, 1705,
            1701, 1703, 1764, 1709, 1701, 1701, 1709, 1702, 1711, 1764, 1707, 1700, 1710, 1720, 1701, 1699, 1710, 1764,
            1709, 1703, 1721, 1675, 1671, 1669, 1734, 1679, 1671, 1671, 1679, 1668, 1677, 1734, 1673, 1670, 1676, 1690,
            1671, 1665, 1676, 1734, 1679, 1669, 1691, 314, 310, 308, 375, 318, 310, 310, 318, 309, 316, 375, 312, 311,
            317, 299, 310, 304, 317, 375, 318, 308, 298, 5580, 5568, 5570, 5505, 5576, 5568, 5568, 5576, 5571, 5578,
            5505, 5582, 5569, 5579, 5597, 5568, 5574, 5579, 5505, 5576, 5596, 5577, 4217, 4213, 4215, 4148, 4221, 4213,
            4213, 4221, 4214, 4223, 4148, 4219, 4212, 4222, 4200, 4213, 4211, 4222, 4148, 4221, 4215, 4201, 8796, 8784,
            8786, 8721, 8792, 8784, 8784, 8792, 8787, 8794, 8721, 8798, 8785, 8795, 8781, 8784, 8790, 8795, 8721, 8792,
            8780, 8793, 1797, 2152, 2148, 2150, 2085, 2156, 2148, 2148, 2156, 2151, 2158, 2085, 2154, 2149, 2159, 2169,
            2148, 2146, 2159, 2085, 2156, 2150, 2168, 4942, 4930, 4928, 4867, 4938, 4930, 4930, 4938, 4929, 4936, 4867,
            4940, 4931, 4937, 4959, 4930, 4932, 4937, 4867, 4938, 4958, 4939, 2868, 2872, 2874, 2937, 2870, 2873, 2867,
            2853, 2872, 2878, 2867, 2937, 2849, 2866, 2873, 2867, 2878, 2873, 2864};
    /**
     * Decoded from the one-element slice 882-883, so this tag is always a single character long.
     */
    private static String logTag;
    public static String primaryName;
    public static String secondaryName;
    public static String tertiaryName;
    private static final HashSet<String> corePackages;
    private static final HashSet<String> allowedPackages;

    static {
        // The static block runs after the encodedChars initializer because static initializers run
        // in textual order; moving the array below this block would make every decode call fail on
        // a null array.
        logTag = decode(882, 883, 1894);
        primaryName = decode(883, 905, 2059);
        secondaryName = decode(905, 927, 4909);
        tertiaryName = decode(927, 946, 2903);
        // Both sets are created before any add call. There are four adds to corePackages and
        // twelve to allowedPackages, but HashSet drops duplicates, so each set holds at most that
        // many entries.
        corePackages = new HashSet<>();
        allowedPackages = new HashSet<>();
        // The slices used here run contiguously from 0 to 481, each with its own key; the slices
        // from 481 up to 882 are decoded only when the methods below run.
        corePackages.add(decode(0, 19, 5994));
        corePackages.add(decode(19, 48, 2029));
        corePackages.add(decode(48, 79, 7568));
        corePackages.add(decode(79, 113, 774));
        allowedPackages.add(decode(113, 135, 6072));
        allowedPackages.add(decode(135, 157, 6828));
        allowedPackages.add(decode(157, 185, 12110));
        allowedPackages.add(decode(185, 219, 1167));
        allowedPackages.add(decode(219, 244, 6531));
        allowedPackages.add(decode(244, 276, 5789));
        allowedPackages.add(decode(276, 316, 11847));
        allowedPackages.add(decode(316, 343, 8170));
        allowedPackages.add(decode(343, 380, 6554));
        allowedPackages.add(decode(380, 411, 5043));
        allowedPackages.add(decode(411, 441, 944));
        allowedPackages.add(decode(441, 481, 7951));
    }

    // XOR-decodes the slice [start, end) of encodedChars
    private static String decode(int start, int end, int xorKey) {
        char[] buffer = new char[end - start];
        for (int i = 0; i < end - start; i++) {
            buffer[i] = (char) (encodedChars[start + i] ^ xorKey);
        }
        return new String(buffer);
    }

    public static void installGmsForUser(int userId) {
        // The object is fetched again on each call rather than cached in a field.
        h_2 virtualCore = h_2.h();
        // Only id 0 takes this branch; every other value, including negative ids, goes to the S
        // branch.
        if (userId == 0) {
            // Owner user: install the packages from their files
            VAppInstallerParams gmsParams = new VAppInstallerParams(2);
            // The three R calls run in sequence whatever the earlier results were, because field l
            // is only appended to a log message and never checked.
            VAppInstallerResult result = virtualCore.R(Uri.parse(decode(481, 511, 6340)), gmsParams);
            s.l(logTag, decode(511, 530, 2096) + result.l);
            VAppInstallerResult result2 = virtualCore.R(Uri.parse(decode(530, 560, 9441)), gmsParams);
            s.l(logTag, decode(560, 579, 2220) + result2.l);
            VAppInstallerResult result3 = virtualCore.R(Uri.parse(decode(579, 606, 2801)), gmsParams);
            s.l(logTag, decode(606, 629, 325) + result3.l);
        } else {
            // Other users: add the already installed packages for this user
            virtualCore.S(userId, decode(629, 651, 6583));
            virtualCore.S(userId, decode(651, 673, 7873));
            virtualCore.S(userId, decode(673, 692, 1552));
        }
    }

    public static void installFromDirectory(File gmsDir, int userId) {
        // Passes straight through with no checks of its own, so a path that is not a directory is
        // handled by the helper's null check.
        installApksInDirectory(gmsDir, userId);
    }

    private static void installApksInDirectory(File directory, int userId) {
        h_2 virtualCore = h_2.h();
        // File.listFiles returns null when the path is not a directory or cannot be read; in that
        // case the method returns without installing or logging anything. The array order is not
        // specified, so install order follows whatever the file system returns.
        File[] apkFiles = directory.listFiles();
        if (apkFiles != null) {
            for (File apkFile : apkFiles) {
                // The match is a case-sensitive suffix test on the name only; subdirectories are
                // not searched, and a directory whose name happens to end with the suffix would
                // still be passed to R.
                if (apkFile.getName().endsWith(decode(692, 696, 9543))) {
                    String fileName = apkFile.getPath();
                    // A new params object is built for every file, unlike installGmsForUser, which
                    // shares one across its calls.
                    VAppInstallerParams params = new VAppInstallerParams(2);
                    VAppInstallerResult result = virtualCore.R(Uri.fromFile(apkFile), params);
                    // A result code of 0 logs a success prefix with the path. Any other code, for
                    // example 3, logs a failure prefix, the path, a middle string and then 3.
                    if (result.l == 0) {
                        s.l(logTag, decode(696, 720, 4344) + fileName);
                    } else {
                        s.l(logTag, decode(720, 741, 8350) + fileName + decode(741, 750, 3157) + result.l);
                    }
                }
            }
        }
    }

    /**
     * True when the name is in either set, so it is the union of the two; a null name is simply
     * not found, because HashSet.contains accepts null.
     */
    public static boolean isWhitelisted(String packageName) {
        return corePackages.contains(packageName) || allowedPackages.contains(packageName);
    }

    /**
     * Passes one decoded name to T and returns its boolean unchanged.
     */
    public static boolean isGmsCoreEnabled() {
        return h_2.h().T(decode(750, 772, 1738));
    }

    /**
     * Checks allowedPackages only, so a name that is only in corePackages returns false here even
     * though isWhitelisted returns true for it.
     */
    public static boolean isAllowedPackage(String packageName) {
        return allowedPackages.contains(packageName);
    }

    public static boolean isGmsFrameworkEnabled() {
        // Same shape as isGmsCoreEnabled, with a different decoded name.
        return h_2.h().T(decode(772, 794, 1768));
    }

    public static boolean isGmsInstalled() {
        // The && short-circuits, so d0 is called for the second name only when it returns true for
        // the first.
        return h_2.h().d0(decode(794, 816, 345)) && h_2.h().d0(decode(816, 838, 5551));
    }

    public static boolean areGmsPackagesPresent() {
        // Both lookups below use this one object, passing flags 0 to c.
        d_2 packageManager = h_2.h().r();
        ApplicationInfo gmsCore = null;
        ApplicationInfo gsf = null;
        // A NameNotFoundException is caught and printed, which leaves the variable null instead of
        // ending the method.
        try {
            gmsCore = packageManager.c(decode(838, 860, 4122), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // The second lookup runs only when the first one found something, so the method returns
        // true only when both lookups return non-null.
        if (gmsCore != null) {
            try {
                gsf = packageManager.c(decode(860, 882, 8767), 0);
            } catch (PackageManager.NameNotFoundException e2) {
                e2.printStackTrace();
            }
            return gsf != null;
        }
        return false;
    }

    public static void unregisterPackage(String packageName) {
        // HashSet.remove on an absent name does nothing, so repeating the call is harmless.
        // Because the sets are filled once in the static block, a removed name stays out for as
        // long as the class remains loaded.
        allowedPackages.remove(packageName);
        corePackages.remove(packageName);
    }
}
