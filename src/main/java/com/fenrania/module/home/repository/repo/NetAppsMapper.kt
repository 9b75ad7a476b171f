/*
 * Converts a network result of home items into display sections: one hot-title header, then one
 * loading placeholder per app. It also saves the converted app list as JSON in the key-value
 * store. map is the only entry point and reads the result passed at construction. A failed result,
 * null data or an empty list yields an empty section list and writes nothing.
 */
package com.fenrania.module.home.repository.repo

import app.core.result.ApiResult
import app.settings.MmkvStore
import com.google.gson.Gson
import com.fenrania.and.libapp.app.FApp1
import com.fenrania.and.libapp.entiy.EntityVAppInfo
import com.fenrania.module.home.R
import com.fenrania.module.home.entiy.HomeItem
import com.fenrania.module.home.entiy.VAppAddSection

internal class NetAppsMapper(
    private val netData: ApiResult<List<HomeItem>>?
) {

    fun map(
    ): List<VAppAddSection> {
        val allRemote = ArrayList<VAppAddSection>()

        val data = netData
        if (data is ApiResult.Success) {
            val tmp = data.data
            if (tmp?.isNotEmpty() == true) {
                val tmpApps = ArrayList<EntityVAppInfo>()
                tmp.forEachIndexed { index, vAppItemFromNet ->
                    val info = EntityVAppInfo()
                    info.appName = vAppItemFromNet.name
                    // Every item must carry a package name; a null one throws here and aborts the
                    // whole mapping.
                    info.packageName = vAppItemFromNet.packageName!!
                    info.appIcon = vAppItemFromNet.iconUrl
                    info.version = vAppItemFromNet.version
                    info.isHot = vAppItemFromNet.hot == 1
                    info.isInstalled = false
                    info.downUrl = vAppItemFromNet.downUrl
                    // The header is inserted only before the first app, so three items produce
                    // four sections.
                    if (index == 0) {
                        val headName =
                            FApp1.getInstance().resources.getString(R.string.str_home_search_hot_title)
                        val group = VAppAddSection.SectionTitle(headName, 0, true)
                        allRemote.add(
                            VAppAddSection(
                                group
                            )
                        )
                    }
                    // Each app enters as a placeholder in loading state.
                    allRemote.add(
                        VAppAddSection(
                            info,
                            isPlaceHolder = true,
                            isLoading = true
                        )
                    )
                    tmpApps.add(info)
                }
                // The stored list holds the same info objects as the sections, serialized after
                // the loop finishes.
                MmkvStore.getInstance()
                    .putString(
                        decode(
                            shortArrayOf(27795, 27796, 27791, 27812, 27802, 27787, 27787, 27784),
                            27899
                        ),
                        Gson().toJson(tmpApps)
                    )
            }
        }

        return allRemote
    }

    // Recovers an obfuscated string stored as XOR-masked chars
    private fun decode(data: ShortArray, key: Int): String {
        val chars = CharArray(data.size)
        for (i in data.indices) {
            // Each short is XORed with the key and the low 16 bits become the char.
            chars[i] = (data[i].toInt() xor key).toChar()
        }
        return String(chars)
    }
}
