/*
 * Builds Intents that open an app-store page for a package, and launches one from
 * openAppStorePage. Every URI prefix, package name, action and class name is kept XOR-encoded in
 * one short array and decoded on demand from a range and a key. resolveStoreIntent asks
 * PackageManager which activities handle a URI built from a decoded prefix plus the package name,
 * then picks one handler package. The public wrappers only choose which package and preference
 * flag to pass in. The object keeps no mutable state.
 */
package com.fenrania.module.home.cache

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.net.Uri
import cn.renlenor.fcore.extension.logVerbose
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.Utils

/**
 * 获取应用商店调用信息
 */
object AppStoreIntents {

    // 字符串数据, 按区间与密钥异或还原
    private val ENCODED_STRINGS: ShortArray = shortArrayOf(5212, 5200, 5202, 5137, 5203, 5210, 5195, 5193, 5137, 5214, 5199, 5199, 5137, 5214,
            5199, 5199, 5196, 5195, 5200, 5197, 5210, 5933, 5921, 5923, 5984, 5922, 5931, 5946, 5944, 5984, 5935, 5950,
            5950, 5984, 5935, 5950, 5950, 5949, 5946, 5921, 5948, 5931, 5984, 5935, 5950, 5950, 5923, 5921, 5930, 5947,
            5922, 5931, 5984, 5930, 5931, 5946, 5935, 5927, 5922, 5949, 5984, 5898, 5931, 5946, 5935, 5927, 5922, 5949,
            5903, 5933, 5946, 5927, 5944, 5927, 5946, 5943, 4893, 4881, 4883, 4944, 4882, 4891, 4874, 4872, 4944, 4895,
            4878, 4878, 4944, 4895, 4878, 4878, 4877, 4874, 4881, 4876, 4891, 4944, 4895, 4878, 4878, 4890, 4891, 4874,
            4895, 4887, 4882, 4895, 4893, 4874, 4887, 4872, 4887, 4874, 4871, 9612, 9629, 9631, 9623, 9629, 9627, 9625,
            9650, 9629, 9617, 9625, 2117, 2121, 2123, 2056, 2133, 2115, 2117, 2056, 2119, 2120, 2114, 2132, 2121, 2127,
            2114, 2056, 2119, 2134, 2134, 2056, 2133, 2119, 2123, 2133, 2131, 2120, 2113, 2119, 2134, 2134, 2133, 566,
            570, 568, 635, 550, 560, 566, 635, 564, 571, 561, 551, 570, 572, 561, 635, 564, 549, 549, 635, 550, 564,
            568, 550, 544, 571, 562, 564, 549, 549, 550, 635, 536, 564, 572, 571, 9813, 9801, 9801, 9805, 9735, 9746,
            9746, 9802, 9802, 9802, 9747, 9806, 9820, 9808, 9806, 9800, 9811, 9818, 9820, 9805, 9805, 9806, 9747, 9822,
            9810, 9808, 9746, 9820, 9805, 9805, 9804, 9800, 9816, 9807, 9796, 9746, 9820, 9805, 9805, 9849, 9816, 9801,
            9820, 9812, 9809, 9747, 9820, 9806, 9730, 9820, 9805, 9805, 9844, 9817, 9728, 9807, 9805, 9820, 9833, 9816,
            9816, 9728, 9729, 9734, 9816, 9801, 9803, 9795, 9801, 9807, 9805, 9830, 9801, 9797, 9805, 6324, 6309, 6311,
            6319, 6309, 6307, 6305, 6282, 6309, 6313, 6305, 6587, 6570, 6568, 6560, 6570, 6572, 6574, 6533, 6570, 6566,
            6574, 7310, 7298, 7313, 7304, 7302, 7319, 7385, 7372, 7372, 7303, 7302, 7319, 7298, 7306, 7311, 7312, 7388,
            7306, 7303, 7390, 8196, 8198, 8215, 8226, 8211, 8211, 8267, 8266, 8269, 8211, 8194, 8192, 8200, 8194, 8196,
            8198, 8238, 8194, 8205, 8194, 8196, 8198, 8209, 8297, 69, 8205, 8194, 8196, 8198, 8209, 8269, 8238, 8226,
            8247, 8224, 8235, 8252, 8231, 8230, 8229, 8226, 8246, 8239, 8247, 8252, 8236, 8237, 8239, 8250, 8266, 5564,
            5564, 5564, 5564, 1364, 1368, 1370, 1305, 1366, 1369, 1363, 1349, 1368, 1374, 1363, 1305, 1345, 1362, 1369,
            1363, 1374, 1369, 1360, 7989, 7991, 7974, 7955, 7970, 7970, 8058, 8059, 8060, 7970, 7987, 7985, 7993, 7987,
            7989, 7991, 7964, 7987, 7999, 7991, 7476, 7480, 7481, 7459, 7474, 7471, 7459, 4401, 4413, 4412, 4390, 4407,
            4394, 4390, 4476, 4405, 4407, 4390, 4354, 4403, 4401, 4409, 4403, 4405, 4407, 4380, 4403, 4415, 4407, 4474,
            4475, 8914, 8926, 8909, 8916, 8922, 8907, 8837, 8848, 8848, 8923, 8922, 8907, 8926, 8918, 8915, 8908, 8832,
            8918, 8923, 8834, 4760, 4759, 4765, 4747, 4758, 4752, 4765, 4823, 4752, 4759, 4749, 4764, 4759, 4749, 4823,
            4760, 4762, 4749, 4752, 4758, 4759, 4823, 4783, 4784, 4796, 4782, 4701, 4689, 4688, 4682, 4699, 4678, 4682,
            4624, 4697, 4699, 4682, 4718, 4703, 4701, 4693, 4703, 4697, 4699, 4723, 4703, 4688, 4703, 4697, 4699, 12824,
            4735, 4701, 4682, 4695, 4680, 4695, 4682, 4695, 4699, 4685, 4630, 4684, 4703, 4682, 4699, 4727, 4688, 4682,
            4699, 4688, 4682, 4626, 4638, 4622, 4631, 5267, 5279, 5277, 5342, 5265, 5278, 5268, 5250, 5279, 5273, 5268,
            5342, 5254, 5269, 5278, 5268, 5273, 5278, 5271, 7718, 7738, 7738, 7742, 7741, 7796, 7777, 7777, 7742, 7714,
            7727, 7735, 7776, 7721, 7713, 7713, 7721, 7714, 7723, 7776, 7725, 7713, 7715, 7777, 7741, 7738, 7713, 7740,
            7723, 7777, 7727, 7742, 7742, 7741, 7777, 7722, 7723, 7738, 7727, 7719, 7714, 7741, 7793, 7719, 7722, 7795,
            6025, 6072, 6072, 6043, 6076, 6055, 6074, 6061, 6045, 6076, 6049, 6052, 6075, 6120, 6116, 6118, 6053, 6122,
            6117, 6127, 6137, 6116, 6114, 6127, 6053, 6141, 6126, 6117, 6127, 6114, 6117, 6124)

    /**
     * ENCODED_STRINGS is declared above this field, so it is already set when this runs during
     * object initialisation; moving this field above it would make decodeString read an
     * uninitialised array. The range 595 to 608 yields 13 characters.
     */
    private val TAG: String = decodeString(595, 608, 6088)

    private val GOOGLE_PLAY_APP_STORE_PACKAGE_NAME: String = decodeString(608, 627, 6027)

    /**
     * 获取本应用的商店 Intent, 优先指定商店
     */
    fun getOwnStoreIntent(): Intent? {
        val ownPackageName: String = Utils.getApp().packageName
        // Passes true, so the preferred package can be chosen when no other system-app handler is
        // found.
        val storeIntent = resolveStoreIntent(ownPackageName, true)

        return storeIntent
    }

    /**
     * 获取指定包名的商店 Intent
     */
    fun getStoreIntentForPackage(packageName: String): Intent? {
        // Passes false, so the preferred package gets no special treatment and the first handler
        // is the final fallback.
        return resolveStoreIntent(packageName, false)
    }

    /**
     * 获取商店 Intent, 可选择优先指定商店
     */
    fun resolveStoreIntent(packageName: String, isIncludeGooglePlayStore: Boolean): Intent? {
        // 构建URI
        val url: String = decodeString(290, 310, 7395) + packageName
        val uri: Uri = Uri.parse(url)
        // No action is set, so matching depends on the data URI. NEW_TASK lets callers start the
        // Intent from a non-Activity context.
        val intent = Intent().apply {
            data = uri
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }

        // 查询可处理的 Activity
        val filteredList = Utils.getApp().packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
        // Returns null when nothing handles the URI, so every caller must handle a null result.
        if (filteredList.isEmpty()) {
            return null
        }

        var result: Intent? = null
        // forEach is inline, so the return inside the lambda exits resolveStoreIntent itself, not
        // just the current iteration.
        filteredList.forEach { info ->
            val title = info.activityInfo.packageName
            logVerbose(decodeString(360, 364, 5521) + title)

            val preferredPackageName = decodeString(364, 383, 1335)
            if (preferredPackageName == title) {
                // result and intent are the same object, so a later setPackage on intent also
                // changes what result holds.
                intent.setPackage(preferredPackageName)
                // 记录优先结果
                result = intent
            }
            // The first non-preferred package that is a system app is returned at once, ahead
            // of the preferred package even when that one came earlier in the list.
            if ( title != preferredPackageName) {
                // This uses AppUtils.isAppSystem on the handler's package name, not on the target
                // package.
                if (AppUtils.isAppSystem(title)) {
                    intent.setPackage(title)
                    return intent
                }
            }
        }
        // The preferred package is used only when the caller asks for it and no other entry was a system app.
        if (isIncludeGooglePlayStore && null != result) {
            // Example: with handlers [P, X], where P is the preferred package and X is not a
            // system app, this returns P when the flag is true.
            return result
        }
        // 取第一个可处理的商店
        intent.setPackage(filteredList[0].activityInfo.packageName)
        // This overwrites any package set earlier. Example: with handlers [X, P], where X is not a
        // system app and the flag is false, the result targets X. With [P, X], it targets P even
        // though the flag is false.
        return intent
    }

    /**
     * 获取本体应用商店 Intent
     */
    fun getOwnStoreIntentWithFallback(isIncludeGooglePlayStore: Boolean): Intent? {
        val ownPackageName: String = Utils.getApp().packageName
        // Delegates with the caller's flag, so this behaves like getOwnStoreIntent when true and
        // like the own-package form of getStoreIntentForPackage when false.
        val storeIntent = resolveStoreIntent(ownPackageName, isIncludeGooglePlayStore)

        return storeIntent
    }

    // 跳转商店的应用详情页
    fun openAppStorePage(context: Context) {
        val appPackageName = context.packageName
        val storeUri = Uri.parse(decodeString(434, 454, 8895) + appPackageName)
        // The same decoded action is reused for the fallback Intent below.
        val action = decodeString(454, 480, 4857)
        var intent = Intent(action, storeUri)
        var isFound = false

        // 查询是否可以启动
        val otherApps = context.packageManager.queryIntentActivities(intent, 0)
        for (otherApp in otherApps) {
            // Only the first entry whose application package equals the decoded name is launched;
            // the loop breaks after it.
            if (otherApp.activityInfo.applicationInfo.packageName == decodeString(530, 549, 5360)) {
                val otherAppActivity: ActivityInfo = otherApp.activityInfo
                val componentName: ComponentName = ComponentName(
                    otherAppActivity.applicationInfo.packageName,
                    otherAppActivity.name)
                // NEW_TASK, RESET_TASK_IF_NEEDED and CLEAR_TOP together start the target in its
                // own task and clear activities above an existing instance.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

                // setComponent(ComponentName(String pkg, String cls)) 来限制目标
                intent.setComponent(componentName)
                context.startActivity(intent)
                isFound = true
                break
            }
        }

        // 未找到时改用备用地址打开
        if (!isFound) {
            // This uses a different decoded prefix with no component or package, so the system
            // resolves any handler. It adds no NEW_TASK flag, so callers should pass an Activity
            // context.
            val webIntent = Intent(action, Uri.parse(decodeString(549, 595, 7758) + appPackageName))
            context.startActivity(webIntent)
        }
    }

    /**
     * 统计当前符合意图的多少
     */
    private fun countActivities(intent: Intent): Int {
        // MATCH_DEFAULT_ONLY counts only activities whose filters include the default category,
        // matching how startActivity resolves implicit intents.
        return Utils.getApp().packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size
    }

    /**
     * 构建备选 对应APP商店
     */
    private fun buildAlternateStoreIntent(packageName: String): Intent? {
        val intent = Intent().apply {
            // The explicit class name pins the target component. The count check below then
            // reports whether that component is installed and resolvable.
            setClassName(decodeString(0, 21, 5183), decodeString(21, 76, 5966))
            action = decodeString(76, 115, 4990)
            // The package name is passed as an extra rather than in a URI.
            putExtra(decodeString(115, 126, 9724), packageName)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }

        // Returns null rather than an Intent that would fail to start.
        return if (countActivities(intent) > 0) intent else null
    }

    /**
     * 构建指定组件的商店详情 Intent
     */
    private fun buildComponentStoreIntent(packageName: String): Intent? {
        val intent = Intent().apply {
            setClassName(decodeString(126, 157, 2086), decodeString(157, 193, 597))
            // Here the package name travels in the data URI, unlike the extra used by
            // buildAlternateStoreIntent.
            data = Uri.parse(decodeString(193, 248, 9789) + packageName)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }

        // Same rule as buildAlternateStoreIntent: null when the pinned component does not resolve.
        return if (countActivities(intent) > 0) intent else null
    }

    /**
     * Requires 0 <= start <= end <= ENCODED_STRINGS.size; otherwise the array read throws. Each
     * call decodes afresh and caches nothing.
     */
    private fun decodeString(start: Int, end: Int, key: Int): String {
        val chars = CharArray(end - start)
        for (index in 0 until end - start) {
            // Each element at start + index is XORed with the key and its low 16 bits become one
            // char. For example, range 608 to 627 produces a 19-character string.
            chars[index] = (ENCODED_STRINGS[start + index].toInt() xor key).toChar()
        }
        return String(chars)
    }
}
