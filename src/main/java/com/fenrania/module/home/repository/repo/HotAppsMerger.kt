/*
 * Turns a server result into home items for apps that the server marks installed and that also
 * appear in the given package list, replacing each item's name and icon with the device's own
 * label and icon. The same items become EntityVAppInfo records, which are appended to the caller's
 * hotHomeList, and that whole list is saved as JSON in MmkvStore.
 */
package com.fenrania.module.home.repository.repo

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import app.core.result.ApiResult
import app.settings.MmkvStore
import com.blankj.utilcode.util.t
import com.google.gson.Gson
import com.fenrania.and.libapp.entiy.EntityVAppInfo
import com.fenrania.module.home.entiy.HomeItem

/**
 * 热门应用合并器
 * 合并已安装的应用和热门应用
 */
class HotAppsMerger(
    private val packages: List<PackageInfo>,
    private val netData: ApiResult<List<HomeItem>>?,
    private val hotHomeList: MutableList<EntityVAppInfo>,
    private val packageManager: PackageManager
) {

    /**
     * 合并热门应用
     */
    fun merge(): List<HomeItem> {
        val mergedList = mutableListOf<HomeItem>()
        val packageNames = packages.map { it.packageName }.toMutableList()

        // A null result, a non-Success result, or null or empty data skips everything, so
        // hotHomeList and storage stay untouched and an empty list is returned.
        if (netData is ApiResult.Success && !netData.data.isNullOrEmpty()) {
            val filteredData = netData.data!!.filter {
                // Both conditions must hold, so an item flagged installed == 1 whose package is
                // absent from packages is dropped.
                it.installed == 1 && packageNames.contains(it.packageName)
            }.toMutableList()

            val packageNamesToFilter = filteredData.map { it.packageName }
            val matchingPackages = packages.filter { packageNamesToFilter.contains(it.packageName) }

            // map returns the same HomeItem objects after setting name and icon, so the items
            // inside netData are changed too.
            val enrichedList = filteredData.map { item ->
                val packageInfo = t.l(matchingPackages) { it.packageName == item.packageName }
                val appInfo = packageInfo.applicationInfo
                item.name = appInfo.loadLabel(packageManager).toString()
                item.icon = appInfo.loadIcon(packageManager)
                item
            }

            mergedList.addAll(enrichedList)

            // Appends rather than replaces, so calling merge twice on the same hotHomeList adds
            // each app again.
            hotHomeList.addAll(mergedList.map {
                EntityVAppInfo().apply {
                    appIcon = it.appIconUrl
                    packageName = it.packageName!!
                    version = it.version
                    downUrl = it.downUrl
                    isHot = it.hot == 1
                    isInstalled = false
                    isShowName = false
                    iconRemote = it.iconUrl
                    if (com.blankj.utilcode.util.i_2.p(it.packageName!!) == null) {
                        com.blankj.utilcode.util.i_2.R(it.packageName!!, it.iconUrl)
                    }
                }
            })

            val mmv = MmkvStore.getInstance()
            // Saves the entire hotHomeList, including entries it held before this call, under the
            // key decoded from the first 14 values of strings.
            mmv.putString(decodeString(0, 14, 30750), Gson().toJson(hotHomeList))
        }

        return mergedList
    }

    companion object {
        private val strings = shortArrayOf(30797, 30798, 30785, 30805, 30811, 30791, 30785, 30815, 30802, 30802, 30785, 30806, 30801, 30794, 22912, 22914, 22927, 22927, 22979, 22935, 22924, 22979, 22980, 22929, 22918, 22928, 22934, 22926, 22918, 22980, 22979, 22913, 22918, 22917, 22924, 22929, 22918, 22979, 22980, 22922, 22925, 22933, 22924, 22920, 22918, 22980, 22979, 22932, 22922, 22935, 22923, 22979, 22912, 22924, 22929, 22924, 22934, 22935, 22922, 22925, 22918)

        /**
         * Builds a string of end - start characters by XOR-ing each value in strings from start up
         * to end (exclusive) with key, so start 0 and end 14 yield 14 characters.
         */
        private fun decodeString(start: Int, end: Int, key: Int): String {
            val chars = CharArray(end - start)
            for (index in 0 until end - start) {
                chars[index] = (strings[start + index].toInt() xor key).toChar()
            }
            return String(chars)
        }
    }
}
