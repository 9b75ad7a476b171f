/*
 * Builds the list of app entries to show on a background thread and publishes it through LiveData
 * from one shared instance. getAppList reads a JSON list of installed entries, a handled list and
 * a count from MmkvStore. It drops entries already handled, appends the newest unhandled ones,
 * keeps those VirtualCore reports as installed, attaches a cached drawable and posts an
 * AppListState. Callers subscribe through installedAppsLiveData. Log text and storage keys are
 * rebuilt from short arrays by decodeString.
 */
package com.fenrania.and.libapp.billing

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.settings.MmkvStore
import cn.renlenor.fcore.extension.logVerbose
import com.blankj.utilcode.util.CacheDiskStaticUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.elrozo.virtual.client.core.VirtualCore
import com.fenrania.and.libapp.entiy.AppListState
import com.fenrania.and.libapp.entiy.EntityVAppInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.SupervisorJob

/**
 * The private constructor means instances come only from getInstance.
 */
class HomeGetLifecycle private constructor() : LifecycleObserver {

    companion object {
        /**
         * decodeString reads slices of this array by start and end index; the companion uses slice
         * 0 until 23 and slice 23 until 39.
         */
        private val encodedChars = shortArrayOf(-21413, -21412, -21410, -21418, -21453, -21388, -21386, -21401, -21453, -21417, -21422, -21433, -21422, -21453, -21412, -21411, -21428, -21424, -21439, -21418, -21422, -21433, -21418, 2304, 2343, 2341, 2349, 2319, 2349, 2364, 2308, 2337, 2350, 2349, 2347, 2353, 2347, 2340, 2349)

        /**
         * Slice 23 until 39, XORed with 2376, gives a 16-character string.
         */
        private val TAG = decodeString(23, 39, 2376)

        @Volatile
        private var INSTANCE: HomeGetLifecycle? = null

        /**
         * A set INSTANCE returns without locking, and the second check inside synchronized stops
         * two racing threads from each creating an instance.
         */
        fun getInstance(): HomeGetLifecycle {
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: HomeGetLifecycle().also { INSTANCE = it }
            }
        }

        // 按异或还原字符串
        private fun decodeString(i1: Int, i2: Int, i3: Int): String {
            // The length is i2 - i1, so (23, 39) gives 16 chars; i2 below i1 makes CharArray
            // throw. toChar keeps the low 16 bits, so negative shorts and keys such as -21485
            // still give valid chars.
            val cs = CharArray(i2 - i1)
            for (i4 in 0 until i2 - i1) {
                cs[i4] = (encodedChars[i1 + i4].toInt() xor i3).toChar()
            }
            return String(cs)
        }
    }

    // 已安装的应用列表
    private val mInstalledApps = MutableLiveData<AppListState>()

    /**
     * SupervisorJob keeps one failed child from cancelling the scope, so later getAppList calls
     * can still launch.
     */
    val applicationScope = CoroutineScope(SupervisorJob().plus(Dispatchers.Main))

    fun installedAppsLiveData(): LiveData<AppListState> {
        return mInstalledApps
    }

    /**
     * This runs only once the instance is added as an observer and the lifecycle reaches
     * ON_CREATE, and it only logs.
     */
    @OnLifecycleEvent(value = Lifecycle.Event.ON_CREATE)
    fun create() {
        logVerbose(decodeString(0, 23, -21485))
    }

    /**
     * 加载并通知列表刷新
     */
    fun getAppList() {
        // The work runs on IO, so results are handed over with postValue instead of setValue.
        applicationScope.launch(Dispatchers.IO) {
            logVerbose(AppListLoader.decodeString(0, 10, 22633))
            // The anonymous TypeToken keeps the List element type for Gson.
            val type = object : TypeToken<List<EntityVAppInfo>>() {}.type
            // 1、安装应用列表
            val installedAppList = Gson().fromJson<MutableList<EntityVAppInfo>>(
                MmkvStore.getInstance().getString(AppListLoader.decodeString(10, 24, 31824), ""), type
            )
            logVerbose(AppListLoader.decodeString(24, 35, 23704))
            // Gson returns null for an empty string, so a missing key reaches the else branch just
            // like an empty list.
            if (!installedAppList.isNullOrEmpty()) {
                // The count falls back to -1 when absent. The handled list falls back to a new
                // mutable list when missing or empty, so addAll below always has a list to change.
                logVerbose(AppListLoader.decodeString(35, 46, 31981))
                // 2、获取处理结果
                // 需要新增的应用数量
                val newPkgListCount = MmkvStore.getInstance().getInt(AppListLoader.decodeString(46, 67, 27333), -1)
                // 处理过的应用列表
                val handledAppList = Gson().fromJson<MutableList<EntityVAppInfo>>(
                    MmkvStore.getInstance().getString(AppListLoader.decodeString(67, 89, 22736), ""), type
                )?.takeIf { it.isNotEmpty() } ?: mutableListOf()
                logVerbose(AppListLoader.decodeString(89, 100, 26108))
                logVerbose(AppListLoader.decodeString(100, 111, 29939))
                // 3、计算当前需要展示的应用列表
                // 3.1 去掉之前处理过的
                installedAppList.removeAll(handledAppList)
                // installedAppList now holds only entries that are not equal to any handled entry,
                // and its tail feeds the handled list.
                logVerbose(AppListLoader.decodeString(118, 129, 28610))
                // takeLast(n) appends the last n remaining entries. For example, with 5 left and n
                // = 2, the 4th and 5th are added to the handled list. When the count is 0, or -1
                // because none was stored, nothing is added.
                if (newPkgListCount > 0) {
                    // 3.2 添加需要处理的应用
                    handledAppList.addAll(installedAppList.takeLast(newPkgListCount))
                }
                // 4、筛选应用
                val needShowAppList = mutableListOf<EntityVAppInfo>()
                // Shown entries are the handled ones plus those just appended, kept only if
                // installed on the device or inside VirtualCore. For example, 3 handled and 2 new,
                // one installed nowhere, show 4.
                for (item in handledAppList) {
                    val shouldShow =
                        VirtualCore.get().isOutsideInstalled(item.packageName) || VirtualCore.get()
                            .isAppInstalled(item.packageName)
                    if (shouldShow) {
                        needShowAppList.add(item)
                    }
                }
                // 5、设置图标
                val iconAppList = needShowAppList.map { item ->
                    val icon = CacheDiskStaticUtils.getDrawable(item.packageName)
                    // map changes the original objects, so iconRemote is also set on the entries
                    // in needShowAppList.
                    item.iconRemote = icon
                    item
                }
                // toList copies the mapped list before it is posted.
                val findAppListState = AppListState(true, iconAppList.toList())
                logVerbose(AppListLoader.decodeString(135, 146, 31135))
                logVerbose(AppListLoader.decodeString(146, 162, 22708) + Thread.currentThread())
                // If several posts happen before the main thread runs, observers receive only the
                // latest value.
                mInstalledApps.postValue(findAppListState)
                logVerbose(AppListLoader.decodeString(162, 183, 29796) + Thread.currentThread())
            } else {
                // A missing or empty installed list posts a state with a null list.
                mInstalledApps.postValue(AppListState(true, null))
            }
        }
    }

    /**
     * This is a second table for getAppList's log text and storage keys, addressed the same way;
     * for example, the key slice (10, 24) has 14 chars.
     */
    private object AppListLoader {
        private val encodedChars = shortArrayOf(22596, 22596, 22596, 22554, 22557, 22536, 22555, 22557, 22601, 22543, 31747, 31744, 31759, 31771, 31765, 31753, 31759, 31761, 31772, 31772, 31759, 31768, 31775, 31748, 23733, 23733, 23733, 23787, 23788, 23801, 23786, 23788, 23721, 23736, 23806, 31936, 31936, 31936, 31902, 31897, 31884, 31903, 31897, 31967, 31949, 31883, 27286, 27285, 27290, 27275, 27274, 27282, 27290, 27277, 27274, 27281, 27290, 27273, 27274, 27270, 27268, 27273, 27290, 27286, 27276, 27295, 27264, 22659, 22656, 22671, 22683, 22677, 22665, 22671, 22680, 22687, 22660, 22671, 22673, 22656, 22656, 22659, 22671, 22676, 22677, 22684, 22677, 22660, 22677, 26065, 26065, 26065, 25999, 25992, 26013, 25998, 25992, 26063, 26076, 26010, 29918, 29918, 29918, 29824, 29831, 29842, 29825, 29831, 29895, 29907, 29845, 27247, 27245, 27247, 27236, 27241, 27263, 27197, 28655, 28655, 28655, 28593, 28598, 28579, 28592, 28598, 28663, 28642, 28580, 27118, 27116, 27118, 27109, 27112, 27134, 31154, 31154, 31154, 31212, 31211, 31230, 31213, 31211, 31145, 31167, 31225, 22681, 22681, 22681, 22681, 22738, 22744, 22747, 22723, 22676, 22720, 22748, 22726, 22737, 22741, 22736, 22670, 29769, 29769, 29769, 29769, 29719, 29697, 29706, 29696, 29764, 29696, 29701, 29712, 29701, 29764, 29712, 29708, 29718, 29697, 29701, 29696, 29790, 22539, 22537, 22532, 22532, 22600, 22556, 22535, 22600, 22607, 22554, 22541, 22555, 22557, 22533, 22541, 22607, 22600, 22538, 22541, 22542, 22535, 22554, 22541, 22600, 22607, 22529, 22534, 22558, 22535, 22531, 22541, 22607, 22600, 22559, 22529, 22556, 22528, 22600, 22539, 22535, 22554, 22535, 22557, 22556, 22529, 22534, 22541)

        // 按异或还原字符串
        fun decodeString(i1: Int, i2: Int, i3: Int): String {
            // This works the same way as the companion's decodeString, but over this object's
            // table.
            val cs = CharArray(i2 - i1)
            for (i4 in 0 until i2 - i1) {
                cs[i4] = (encodedChars[i1 + i4].toInt() xor i3).toChar()
            }
            return String(cs)
        }
    }
}
