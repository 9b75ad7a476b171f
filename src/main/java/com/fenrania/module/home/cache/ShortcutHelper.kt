/*
 * Builds home-screen shortcuts that open an app running inside VirtualCore. installShortcut, and
 * createShortcut which calls it with no splash, loads the clone's label and icon and lets an
 * optional listener replace them. It then wraps the clone's launch intent through
 * buildShortcutIntent and either asks ShortcutManagerCompat to pin it on API 26 and above, or
 * sends a legacy install broadcast below that. sendShortcutBroadcast is a second path that has
 * VirtualCore wrap the intent and broadcasts only below API 26. Every literal key, action and URI
 * piece comes from the shared stringTable through decodeString, so writers and readers of one
 * extra must use the same slice and key.
 */
package com.fenrania.module.home.cache

import android.app.ActivityManager
import android.app.PendingIntent
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build

import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.core.graphics.drawable.IconCompat

import com.blankj.utilcode.util.CacheDiskStaticUtils
import com.elrozo.virtual.client.core.VirtualCore
import com.fenrania.and.libapp.entiy.EntityVAppInfo
import com.fenrania.module.home.receiver.ShortcutReceiver
import com.fenrania.module.home.ui.activity.ActVirtualBoxLauncher

object ShortcutHelper {
    /**
     * Each string is a [start, end) slice of these values, decoded with its own XOR key, so
     * inserting or removing a value shifts every later slice and breaks each decodeString call
     * that reads past it.
     */
    private val stringTable = shortArrayOf(3754, 3750, 3751, 3773, 3756, 3761, 3773, 4952, 4243, 4255, 4254, 4228, 4245, 4232, 4228, 4428, 2900, 2882, 2899, 2899, 2894, 2889, 2880, 2825, 2880, 2882, 2899, 2918, 2903, 2903, 2891, 2894, 2884, 2886, 2899, 2894, 2888, 2889, 2926, 2889, 2881, 2888, 2831, 2897, 2825, 2898, 2900, 2882, 2901, 2926, 2883, 2830, 2803, 2815, 2814, 2788, 2805, 2792, 2788, 2750, 2784, 2801, 2803, 2811, 2801, 2807, 2805, 2781, 2801, 2814, 2801, 2807, 2805, 2786, 2117, 2132, 2132, 2157, 2122, 2114, 2123, 2058, 2120, 2123, 2117, 2112, 2152, 2117, 2118, 2113, 2120, 2060, 2132, 2121, 2061, 6927, 6922, 6928, 6935, 6918, 6925, 6918, 6929, 6989, 6916, 6918, 6935, 6957, 6914, 6926, 6918, 6987, 6925, 6914, 6926, 6918, 6986, 8023, 8018, 8008, 8015, 8030, 8021, 8030, 8009, 7957, 8028, 8030, 8015, 8050, 8024, 8020, 8021, 7955, 8018, 8024, 8020, 8021, 7954, 9257, 9246, 9218, 9223, 9231, 9230, 9241, 9283, 9224, 9220, 9221, 9247, 9230, 9235, 9247, 9287, 9291, 9289, 9295, 9232, 9245, 9285, 9243, 9226, 1101, 9291, 9291, 9291, 9291, 9291, 9291, 9291, 9291, 9291, 9291, 9291, 9291, 9291, 9291, 9291, 9291, 9291, 9285, 9225, 9246, 9218, 9223, 9231, 9283, 9282, 6117, 6105, 6088, 6111, 6107, 6094, 6111, 6117, 6089, 6098, 6101, 6088, 6094, 6137, 6095, 6094, 8561, 8563, 8546, 8532, 8548, 8569, 8567, 8562, 8565, 8567, 8549, 8546, 8510, 8476, 8502, 8502, 8502, 8502, 8502, 8502, 8502, 8502, 8502, 8502, 304, 8533, 8515, 8516, 8516, 8531, 8536, 8514, 8476, 8502, 8502, 8502, 8502, 8502, 8502, 8502, 8502, 8502, 8502, 8502, 8502, 8502, 8502, 8502, 8502, 8511, 4236, 4227, 4233, 4255, 4226, 4228, 4233, 4291, 4228, 4227, 4249, 4232, 4227, 4249, 4291, 4232, 4245, 4249, 4255, 4236, 4291, 4254, 4229, 4226, 4255, 4249, 4238, 4248, 4249, 4291, 4260, 4259, 4281, 4264, 4259, 4281, 9652, 9659, 9649, 9639, 9658, 9660, 9649, 9723, 9660, 9659, 9633, 9648, 9659, 9633, 9723, 9648, 9645, 9633, 9639, 9652, 9723, 9638, 9661, 9658, 9639, 9633, 9654, 9632, 9633, 9723, 9627, 9620, 9624, 9616, 8435, 8444, 8438, 8416, 8445, 8443, 8438, 8380, 8443, 8444, 8422, 8439, 8444, 8422, 8380, 8439, 8426, 8422, 8416, 8435, 8380, 8417, 8442, 8445, 8416, 8422, 8433, 8423, 8422, 8380, 8411, 8401, 8413, 8412, 9029, 9033, 9035, 8968, 9031, 9032, 9026, 9044, 9033, 9039, 9026, 8968, 9034, 9031, 9043, 9032, 9029, 9038, 9027, 9044, 8968, 9031, 9029, 9042, 9039, 9033, 9032, 8968, 9071, 9064, 9077, 9074, 9063, 9066, 9066, 9081, 9077, 9070, 9065, 9076, 9074, 9061, 9075, 9074, 7405, 7393, 7392, 7418, 7403, 7414, 7418, 7949, 7951, 7960, 7941, 7962, 7941, 7960, 7957, 3314, 3305, 3312, 3312, 3260, 3327, 3325, 3314, 3314, 3315, 3304, 3260, 3326, 3321, 3260, 3327, 3325, 3311, 3304, 3260, 3304, 3315, 3260, 3314, 3315, 3314, 3249, 3314, 3305, 3312, 3312, 3260, 3304, 3301, 3308, 3321, 3260, 3325, 3314, 3320, 3310, 3315, 3317, 3320, 3250, 3325, 3308, 3308, 3250, 3293, 3327, 3304, 3317, 3306, 3317, 3304, 3301, 3281, 3325, 3314, 3325, 3323, 3321, 3310, 433, 435, 420, 441, 422, 441, 420, 425, 413, 433, 446, 433, 439, 437, 418, 510, 418, 421, 446, 446, 441, 446, 439, 401, 416, 416, 384, 418, 447, 435, 437, 419, 419, 437, 419, 3116, 3115, 3107, 3114, 3179, 3125, 3127, 3114, 3110, 3104, 3126, 3126, 3083, 3108, 3112, 3104, 3020, 3009, 3029, 3022, 3011, 3016, 3013, 3026, 5347, 5356, 5350, 5360, 5357, 5355, 5350, 1640, 1636, 1637, 1663, 1646, 1651, 1663, 4191, 4178, 4177, 4191, 4182, 4221, 4178, 4190, 4182, 6046, 6035, 6023, 6044, 6033, 6042, 6039, 6016, 6050, 6041, 6037, 6076, 6035, 6047, 6039, 2895, 2883, 2882, 2904, 2889, 2882, 2904, 2838, 2819, 2819, 7663, 7602, 7588, 7605, 7605, 7592, 7599, 7590, 7602, 7662, 7591, 7584, 7607, 7598, 7603, 7592, 7605, 7588, 7602, 7678, 7599, 7598, 7605, 7592, 7591, 7608, 7676, 7605, 7603, 7604, 7588, 122, 103, 122, 98, 107, 51, 49, 7820, 7808, 7809, 7835, 7818, 7831, 7835, 9601, 9623, 9606, 9606, 9627, 9628, 9621, 9692, 9621, 9623, 9606, 9651, 9602, 9602, 9630, 9627, 9617, 9619, 9606, 9627, 9629, 9628, 9659, 9628, 9620, 9629, 9690, 9607, 9601, 9623, 9600, 9659, 9622, 9691, 6025, 6021, 6020, 6046, 6031, 6034, 6046, 6084, 6042, 6027, 6025, 6017, 6027, 6029, 6031, 6055, 6027, 6020, 6027, 6029, 6031, 6040, 3, 18, 18, 43, 12, 4, 13, 76, 14, 13, 3, 6, 46, 3, 0, 7, 14, 74, 18, 15, 75, 7324, 7321, 7299, 7300, 7317, 7326, 7317, 7298, 7390, 7319, 7317, 7300, 7358, 7313, 7325, 7317, 7384, 7326, 7313, 7325, 7317, 7385, 7496, 7498, 7515, 7431, 7430, 7425, 7512, 7517, 7502, 7519, 7519, 7498, 7517, 7548, 7495, 7488, 7517, 7515, 7500, 7514, 7515, 7526, 7489, 7515, 15625, 7502, 7516, 7495, 7427, 7439, 7519, 7502, 7500, 7492, 7502, 7496, 7498, 7521, 7502, 7490, 7498, 7427, 7439, 7514, 7516, 7498, 7517, 7526, 7499, 7430, 3692, 3683, 3689, 3711, 3682, 3684, 3689, 3619, 3684, 3683, 3705, 3688, 3683, 3705, 3619, 3688, 3701, 3705, 3711, 3692, 3619, 3710, 3685, 3682, 3711, 3705, 3694, 3704, 3705, 3619, 3652, 3651, 3673, 3656, 3651, 3673, 2912, 2927, 2917, 2931, 2926, 2920, 2917, 2863, 2920, 2927, 2933, 2916, 2927, 2933, 2863, 2916, 2937, 2933, 2931, 2912, 2863, 2930, 2921, 2926, 2931, 2933, 2914, 2932, 2933, 2863, 2895, 2880, 2892, 2884, 334, 322, 320, 259, 332, 323, 329, 351, 322, 324, 329, 259, 321, 332, 344, 323, 334, 325, 328, 351, 259, 332, 334, 345, 324, 322, 323, 259, 376, 355, 356, 355, 382, 377, 364, 353, 353, 370, 382, 357, 354, 383, 377, 366, 376, 377, 8426, 8429, 8439, 8422, 8429, 8439, 5300, 995, 993, 1008, 940, 941, 938, 995, 993, 1008, 972, 1003, 1015, 1008, 980, 1007, 995, 940, 941, 7875, 7884, 7878, 7888, 7885, 7883, 7878, 7820, 7883, 7884, 7894, 7879, 7884, 7894, 7820, 7873, 7875, 7894, 7879, 7877, 7885, 7888, 7899, 7820, 7910, 7911, 7908, 7907, 7927, 7918, 7926, 9491, 9547, 9556, 9551, 9545, 9544, 9564, 9553, 9491, 9564, 9566, 9545, 9556, 9554, 9555, 9491, 9553, 9564, 9544, 9555, 9566, 9557, 9560, 9551, 8534, 8543, 8520, 8534, 8565, 8534, 8570, 8569, 8549, 8552, 8570, 8545, 8534, 9480, 9473, 9494, 9480, 9515, 9480, 9511, 9532, 9520, 9480, 8842, 8835, 8852, 8842, 8873, 8842, 8864, 8871, 8892, 8842, 1333, 1340, 1323, 1333, 1302, 1333, 1311, 1305, 1295, 1304, 1333, 1283, 1294, 1333, 649, 640, 663, 649, 682, 649, 696, 695, 699, 691, 649, 4990, 4983, 4960, 4990, 4957, 4990, 4936, 4946, 4967, 4936, 4947, 4946, 4949, 4974, 4945, 4932, 4943, 4990, 19, 26, 13, 19, 48, 19, 39, 41, 53, 19, 5604, 5609, 5629, 5606, 5611, 5600, 5613, 5626, 5596, 5617, 5624, 5613)

    /**
     * Passes a null splash, so the built shortcut intent carries no splash extra.
     */
    fun createShortcut(context: Context, info: EntityVAppInfo, tag: Int, listener: VirtualCore.OnEmitShortcutListener?): Boolean {
        return installShortcut(context, info, null, tag, listener)
    }

    fun installShortcut(context: Context, info: EntityVAppInfo, splash: Intent?, tag: Int, listener: VirtualCore.OnEmitShortcutListener?): Boolean {
        // The install record is looked up with flag 0, while the label and icon come from the
        // ApplicationInfo for info.userId, so each user of a clone gets its own label and icon.
        val installedAppInfo = VirtualCore.get().getInstalledAppInfo(info.packageName, 0) ?: return false
        val appInfo = installedAppInfo.getApplicationInfo(info.userId)
        val packageManager = context.packageManager
        var name: String
        var icon: Bitmap
        // Any throwable while loading the label or icon returns false, so no shortcut is made
        // without both.
        try {
            name = appInfo.loadLabel(packageManager).toString()
            icon = appInfo.loadIcon(packageManager).toBitmap()
        } catch (throwable: Throwable) {
            return false
        }

        // The listener sees the label and bitmap already loaded and may return replacements; with
        // a null listener both stay as loaded.
        listener?.let {
            name = it.getName(name)
            icon = it.getIcon(icon)
        }

        // With no launch intent for this package and user there is nothing to open, so the method
        // stops with false.
        val intent = VirtualCore.get().getLaunchIntent(info.packageName, info.userId) ?: return false
        val shortcutIntent = buildShortcutIntent(intent, splash, info, icon, tag)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On API 26 and above, a launcher that cannot pin gives false, and the code does not
            // fall back to the broadcast.
            if (ShortcutManagerCompat.isRequestPinShortcutSupported(context)) {
                // The id joins package and user, for example com.example.app@2, so one clone in
                // two users gets two separate ids, while a repeat request for the same pair reuses
                // its id.
                val shortcutInfo = ShortcutInfoCompat.Builder(context, info.packageName + "@" + info.userId)
                    .setShortLabel(name)
                    .setLongLabel(name)
                    .setIcon(IconCompat.createWithBitmap(icon))
                    .setIntent(shortcutIntent)
                    .build()

                // The callback action is the host package name plus a decoded suffix; the launcher
                // sends this intent to ShortcutReceiver through the PendingIntent when the pin is
                // accepted.
                val shortcutIntentReceiver = Intent(context, ShortcutReceiver::class.java).apply {
                    action = context.packageName + decodeString(189, 205, 6074)
                }
                // Request code 0, the same action and FLAG_UPDATE_CURRENT give every call the same
                // PendingIntent, so the callback alone does not say which shortcut was pinned.
                val successCallback = PendingIntent.getBroadcast(
                    context, 0, shortcutIntentReceiver, PendingIntent.FLAG_UPDATE_CURRENT
                )

                // True on this path means only that the request was made, because the user
                // confirms the pin later.
                ShortcutManagerCompat.requestPinShortcut(context, shortcutInfo, successCallback.intentSender)
            } else {
                return false
            }
        } else {
            // Below API 26 the launcher is asked by broadcast, with the wrapped intent, the name
            // and the icon under decoded keys and a decoded action.
            val addShortcutIntent = Intent().apply {
                putExtra(decodeString(255, 291, 4333), shortcutIntent)
                putExtra(decodeString(291, 325, 9685), name)
                // The icon is scaled to 256 by 256 with filtering whatever its loaded size, so,
                // for example, a 512 by 512 bitmap is halved.
                val scaledIcon = Bitmap.createScaledBitmap(icon, 256, 256, true)
                putExtra(decodeString(325, 359, 8338), scaledIcon)
                action = decodeString(359, 403, 8998)
            }
            // A throw while sending gives false; sendBroadcast returns nothing, so true only means
            // the broadcast left this process.
            try {
                context.sendBroadcast(addShortcutIntent)
            } catch (throwable: Throwable) {
                return false
            }
        }
        return true
    }

    /**
     * The decoded service name must give an ActivityManager or the cast throws; the result is the
     * first process whose name contains both decoded parts, and it is null when none does.
     */
    fun getMainProcessName(context: Context): String? {
        val am = context.getSystemService(decodeString(410, 418, 8044)) as ActivityManager
        val processInfos = am.runningAppProcesses
        for (info in processInfos) {
            val name = info.processName
            // The third argument, false, turns ignoreCase off, so each match is case-sensitive;
            // with several matches the first in runningAppProcesses order wins.
            if (name.contains(decodeString(533, 541, 2976), false)
                && name.contains(decodeString(541, 548, 5250), false)) {
                return name
            }
        }
        return null
    }

    fun hasShortcut(context: Context, lableName: String, launcherPkgName: String): Boolean {
        // The content URI is a decoded prefix, then launcherPkgName, then a decoded suffix, so it
        // points to that launcher's own provider.
        val authority = decodeString(579, 589, 2860) + launcherPkgName + decodeString(589, 620, 7617)
        val cr: ContentResolver = context.contentResolver
        val uri: Uri = Uri.parse(authority)
        // The decoded selection takes lableName as its only argument, and any returned row counts
        // as an existing shortcut.
        val cursor: Cursor? = cr.query(uri, null, decodeString(620, 627, 14), arrayOf(lableName), null)
        // A null cursor is treated like zero rows and gives false.
        if (cursor == null) {
            return false
        } else {
            // The cursor is closed on both branches before the method returns.
            if (cursor.count > 0) {
                cursor.close()
                return true
            } else {
                cursor.close()
                return false
            }
        }
    }

    /**
     * Unlike installShortcut, only the label is loaded and passed through the listener, no icon is
     * sent, and the intent is wrapped by VirtualCore's wrapperShortcutIntent rather than
     * buildShortcutIntent.
     */
    fun sendShortcutBroadcast(context: Context, userId: Int, packageName: String?, splash: Intent?, listener: VirtualCore.OnEmitShortcutListener?): Boolean {
        val installedAppInfo = VirtualCore.get().getInstalledAppInfo(packageName, 0) ?: return false
        val appInfo = installedAppInfo.getApplicationInfo(userId)
        val packageManager = context.packageManager
        var name: String
        try {
            name = appInfo.loadLabel(packageManager).toString()
        } catch (throwable: Throwable) {
            return false
        }
        if (listener != null) {
            name = listener.getName(name)
        }
        // Returns false when this user of the package has no launch intent.
        val intent1 = VirtualCore.get().getLaunchIntent(packageName, userId) ?: return false
        val shortcutIntent = VirtualCore.get().wrapperShortcutIntent(intent1, splash, packageName, userId)

        // On API 26 and above nothing is sent, yet the method still returns true once the lookups
        // have succeeded.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            val addShortcutIntent = Intent().apply {
                putExtra(decodeString(783, 819, 3597), shortcutIntent)
                putExtra(decodeString(819, 853, 2817), name)
                action = decodeString(853, 899, 301)
            }
            // This send is not inside a try, so a throw reaches the caller, unlike the broadcast
            // in installShortcut.
            context.sendBroadcast(addShortcutIntent)
        }
        return true
    }

    fun buildShortcutIntent(intent: Intent, splash: Intent?, info: EntityVAppInfo, icon: Bitmap?, tag: Int): Intent {
        // The intent targets the host package, not the clone, so everything about the clone has to
        // travel in the extras below.
        val shortcutIntent = Intent()
        val hostPackageName = VirtualCore.get().getHostPkg()
        // Category and action are decoded; the action is the host package name plus a suffix, like
        // the pin callback action.
        shortcutIntent.addCategory(decodeString(924, 955, 7842))
        shortcutIntent.action = hostPackageName + decodeString(955, 979, 9533)
        shortcutIntent.setPackage(hostPackageName)
        // The launch activity is named too, so the shortcut opens it without a manifest filter for its action.
        shortcutIntent.setClassName(hostPackageName, ActVirtualBoxLauncher::class.java.name)

        // Splash and target intents are stored as URI strings with flags 0, which shortcutTarget
        // turns back into an Intent with Intent.parseUri; a null splash leaves its extra out.
        if (splash != null) {
            shortcutIntent.putExtra(decodeString(979, 992, 8457), splash.toUri(0))
        }

        // Each key here must stay the same slice and XOR key that shortcutPackage, shortcutTarget
        // and shortcutUserId read, or those readers find nothing.
        shortcutIntent.putExtra(decodeString(992, 1002, 9559), info.packageName)
        shortcutIntent.putExtra(decodeString(1002, 1012, 8917), intent.toUri(0))
        // shortcutUserId falls back to 0 when this extra is missing, so a shortcut without it
        // opens as user 0.
        shortcutIntent.putExtra(decodeString(1012, 1026, 1386), info.userId)
        shortcutIntent.putExtra(decodeString(1026, 1037, 726), info.customName)
        shortcutIntent.putExtra(decodeString(1037, 1055, 4897), info.isFirstOpen)
        shortcutIntent.putExtra(decodeString(1055, 1065, 76), tag)

        // The remote icon is cached on disk under the package name only when nothing is cached for
        // that package yet, so the first value stored stays.
        if (CacheDiskStaticUtils.getDrawable(info.packageName) == null) {
            CacheDiskStaticUtils.put(info.packageName, info.iconRemote)
        }

        shortcutIntent.putExtra(decodeString(1065, 1077, 5512), 4097)
        return shortcutIntent
    }

    /** The clone's package that [buildShortcutIntent] put on a shortcut's intent. */
    fun shortcutPackage(intent: Intent): String? = intent.getStringExtra(decodeString(992, 1002, 9559))

    /** The clone's launch intent that [buildShortcutIntent] put on a shortcut's intent. */
    fun shortcutTarget(intent: Intent): Intent? = intent.getStringExtra(decodeString(1002, 1012, 8917))?.let { Intent.parseUri(it, 0) }

    /** The clone's user that [buildShortcutIntent] put on a shortcut's intent. */
    fun shortcutUserId(intent: Intent): Int = intent.getIntExtra(decodeString(1012, 1026, 1386), 0)

    // Decodes a string stored XOR-ed with the given key in the string table.
    private fun decodeString(start: Int, end: Int, key: Int): String {
        // Each stored value is XOR-ed with the key and read as one UTF-16 char, so the result has
        // end minus start chars; for example, 70 with key 5 gives 67, the letter C, and end past
        // the table size throws.
        val result = CharArray(end - start)
        for (i in start until end) {
            result[i - start] = (stringTable[i].toInt() xor key).toChar()
        }
        return String(result)
    }
}
