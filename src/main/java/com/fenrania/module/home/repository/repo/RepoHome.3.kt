/*
 * Lists the installed packages that pass several filters and appends their names to the caller's
 * packageInfos. For packages named in localNetData it also builds EntityVAppInfo entries, adds
 * them to hotHomeList and stores that list as JSON under a key decoded from the companion's table.
 * Each async is awaited as soon as it starts, so filtering, name extraction and entry building run
 * one after another inside supervisorScope.
 */
package com.fenrania.module.home.repository.repo

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import app.cache.kv.XCacheJavaKV
import com.blankj.utilcode.util.i_2
import com.google.gson.Gson
import com.fenrania.and.libapp.entiy.EntityVAppInfo
import kotlinx.coroutines.async
import kotlinx.coroutines.supervisorScope
import lib.pkg.filter.PackageFilter

class RepoHome {

    /**
     * Returns only the entries built for packages in localNetData. An empty localNetData gives an
     * empty list and leaves the cache untouched.
     */
    suspend fun getLocalAppsNoTransformAndLocal(packageInfos: MutableList<String>, pm: PackageManager, localNetData: List<String>, hotHomeList: MutableList<EntityVAppInfo>): List<EntityVAppInfo> = supervisorScope {
        val p = async {
            // A package is dropped when the stub check or PackageFilter matches it, when it lacks
            // FLAG_HAS_CODE, or when both publicSourceDir and sourceDir are null.
            pm.getInstalledPackages(PackageManager.GET_PERMISSIONS).filterNot {
                com.elrozo.virtual.client.stub.c_2.i(it.packageName)
                        || PackageFilter.isExcluded(it.packageName)
                        || isSystemAppBridge(it)
                        || (it.applicationInfo.flags and ApplicationInfo.FLAG_HAS_CODE) == 0
                        || (it.applicationInfo.publicSourceDir
                    ?: it.applicationInfo.sourceDir) == null
            }
        }.await()
        val p1 = async { p.map { it.packageName }.toMutableList() }.await()
        val hots = async {
            if (localNetData.isEmpty().not()) {
                p.filter { it.packageName in localNetData }.map { pack ->
                    EntityVAppInfo().apply {
                        name = pack.applicationInfo.loadLabel(pm).toString()
                        packageName = pack.packageName
                        requestInstall = true
                        isHot = false
                        isShowTag = false
                        icon = pack.applicationInfo.loadIcon(pm)
                    }.also { appInfo ->
                        hotHomeList.add(appInfo)
                        if (i_2.p(pack.packageName) == null) {
                            i_2.R(pack.packageName, appInfo.name)
                        }
                    }
                }.toMutableList().also {
                    // The stored JSON covers the whole hotHomeList, including any entries the
                    // caller added before this call.
                    val key = decodeString(ENCODED_STRINGS, 14, 28, 27473)
                    XCacheJavaKV.getInstance().remove(key)
                    XCacheJavaKV.getInstance().putString(key, Gson().toJson(hotHomeList))
                }
            } else mutableListOf()
        }.await()
        // Every filtered package name is added, not only the ones that became entries.
        packageInfos.addAll(p1)
        hots
    }

    /**
     * Always false, so this check never excludes a package.
     */
    private fun isSystemAppBridge(pkg: PackageInfo): Boolean = false

    companion object {
        private val ENCODED_STRINGS = shortArrayOf(27422, 27395, 27481, 27399, 27414, 27412, 27420, 27414, 27408, 27410, 27449, 27414,
            27418, 27410, 27394, 27393, 27406, 27418, 27412, 27400, 27406, 27408, 27421, 27421, 27406, 27417, 27422,
            27397, 30401, 30403, 30414, 30414, 30338, 30422, 30413, 30338, 30341, 30416, 30407, 30417, 30423, 30415,
            30407, 30341, 30338, 30400, 30407, 30404, 30413, 30416, 30407, 30338, 30341, 30411, 30412, 30420, 30413,
            30409, 30407, 30341, 30338, 30421, 30411, 30422, 30410, 30338, 30401, 30413, 30416, 30413, 30423, 30422,
            30411, 30412, 30407)

        // 按异或密钥还原编码后的字符串
        private fun decodeString(data: ShortArray, start: Int, end: Int, key: Int): String {
            // Each element in the range from start up to but not including end is XORed with key
            // and cast to Char, so start 14 and end 28 give a 14-character string.
            val chars = CharArray(end - start)
            for (i in 0 until end - start) {
                chars[i] = (data[start + i].toInt() xor key).toChar()
            }
            return String(chars)
        }
    }
}
