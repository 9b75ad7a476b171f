/*
 * Builds an app list state from cached entries and emits it. When b is false, all cached entries
 * go to the view model's app info list on an IO coroutine. Entries not yet in caches1 are appended
 * up to a stored count if a stored switch is on. caches1 is then filtered, enriched from the icon
 * lookup and the database, and emitted.
 */
package com.fenrania.module.home.viewmodel

import com.google.gson.Gson
import com.fenrania.and.libapp.analytics.EventTracker2
import com.fenrania.and.libapp.entiy.AppListState
import com.fenrania.and.libapp.entiy.EntityVAppInfo
import com.fenrania.and.libapp.db.DatabaseHolder
import base.app.settings.MmkvManager
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector

/**
 * Mutates caches (entries already in caches1 are removed) and may replace caches1.element, so
 * callers see both changes.
 */
private suspend fun FlowCollector<AppListState>.appListFlow(
    b: Boolean,
    caches1 : Ref.ObjectRef<MutableList<EntityVAppInfo>>,
    viewModelScope : CoroutineScope,
    caches : MutableList<EntityVAppInfo>,
    obj : ViewModelHome
) {
    // These are decoded up front but used only as the event name and map keys of the failure
    // report below.
    val congrats = decodeString(0, 21, 32752)
    val hyena = decodeString(21, 30, 31280)
    val l_version = decodeString(30, 36, 31598)
    val default_ = decodeString(36, 40, 26111)


    if (!b) {
        // Defaults to -1 when the key is absent, which skips the append step.
        var n = MmkvManager.getInstance().getInt(decodeString(94, 115, 23152), -1)
        //        将全部缓存应用加入列表
        val cachesCopy = caches.toList()
        // The copy is taken before launching because removeAll below shrinks caches, possibly
        // before this coroutine runs.
        viewModelScope.launch(Dispatchers.IO) {
            obj.getAppInfoList().addAll(cachesCopy)
        }
        //        caches1为空时重新创建，并从caches中移除caches1已有的项
        if (caches1.element.isNullOrEmpty()) caches1.element = mutableListOf()
        // Removal goes by element equality.
        caches.removeAll(caches1.element)
        val contains1 = MmkvManager.getInstance()
            .getBoolean(decodeString(115, 133, 32601), false)
        //        开关打开且n有效时，把caches的前n个加入caches1，失败时上报
        if (n >= 0 && contains1) {
            try {
                // Example: caches holds five entries, two of which are in caches1, and n is 2;
                // caches drops to three and caches1 grows to four.
                caches1.element.addAll(caches.take(n))
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
                // Both lists and n are serialized into one tracking event; the other catch sends
                // the same report.
                EventTracker2.instance.logEventInAppContext(
                    congrats,
                    mapOf(
                        default_ to Gson().toJson(caches),
                        l_version to Gson().toJson(caches1.element),
                        hyena to n.toString()
                    )
                )
            } catch (e: Exception) {
                e.printStackTrace()
                EventTracker2.instance.logEventInAppContext(
                    congrats,
                    mapOf(
                        default_ to Gson().toJson(caches),
                        l_version to Gson().toJson(caches1.element),
                        hyena to n.toString()
                    )
                )
            }
        }
    }


    //        筛选应用，补充图标和数据库中的信息后发出
    val collect =
        caches1.element.filter { app -> com.elrozo.virtual.client.e.h_2.h().d0(app.packageName) || com.elrozo.virtual.client.e.h_2.h().e0(app.packageName) }
            .map {
                val iconRemote =
                    com.blankj.utilcode.util.i_2.p(it.packageName)
                it.setIconRemote(iconRemote)
                val entityDefault =
                    DatabaseHolder.getDatabase().defaultDao().findDefault(it.userId, it.packageName)
                // A missing database row leaves both flags null.
                it.isInstalled = entityDefault?.installed
                it.isCloning = entityDefault?.cloning
                it
            }.toMutableList()
    // Emitted whether or not b is set; when b is true, caches1 is used as it came in.
    emit(AppListState(true, collect))
}

/**
 * Each decodeString call reads its own start-to-end slice of this table with its own key.
 */
private val encodedChars = shortArrayOf(
    32661, 32646, 32670, 32661, 32644, 32687, 32644, 32657, 32667, 32661, 32687, 32668,
    32657, 32643, 32644, 32687, 32661, 32642, 32642, 32671, 32642, 31324, 31327, 31315, 31313, 31324, 31331,
    31321, 31306, 31317, 31500, 31499, 31496, 31489, 31516, 31499, 25995, 26014, 26004, 26010, 25059, 25057,
    25068, 25068, 24992, 25076, 25071, 24992, 24999, 25074, 25061, 25075, 25077, 25069, 25061, 24999, 24992,
    25058, 25061, 25062, 25071, 25074, 25061, 24992, 24999, 25065, 25070, 25078, 25071, 25067, 25061, 24999,
    24992, 25079, 25065, 25076, 25064, 24992, 25059, 25071, 25074, 25071, 25077, 25076, 25065, 25070, 25061,
    22938, 22936, 22938, 22929, 22940, 22922, 22984, 23075, 23072, 23087, 23102, 23103, 23079, 23087, 23096,
    23103, 23076, 23087, 23100, 23103, 23091, 23089, 23100, 23087, 23075, 23097, 23082, 23093, 32522, 32521,
    32518, 32524, 32522, 32540, 32523, 32518, 32538, 32533, 32528, 32538, 32530, 32518, 32522, 32530, 32528,
    32521, 24337, 24339, 24337, 24346, 24343, 24321
)

  /**
   * Example: decodeString(0, 21, 32752) XORs entries 0 to 20 with 32752, giving 21 characters; i2
   * is exclusive.
   */
  private fun decodeString(i1: Int, i2: Int, i3: Int): String {
    val cs = CharArray(i2 - i1)
    for (i4 in cs.indices) {
      cs[i4] = (i3 xor encodedChars[i1 + i4].toInt()).toChar()
    }
    return String(cs)
  }
