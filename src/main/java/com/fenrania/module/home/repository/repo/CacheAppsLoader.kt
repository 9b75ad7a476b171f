package com.fenrania.module.home.repository.repo

import android.text.TextUtils
import app.settings.MmkvStore
import com.google.gson.Gson
import com.fenrania.module.home.entiy.CacheApp

// Encoded storage key of the cached app list
private val CACHE_APPS_KEY = shortArrayOf(
    27932, 27935, 27952, 27916, 27918, 27916, 27911, 27914, 27952, 27910, 27905, 27932,
    27931, 27918, 27907, 27907, 27952, 27918, 27935, 27935
)

// Restores an encoded string by xor-ing every element with the mask
private fun decode(data: ShortArray, mask: Int): String {
    return String(CharArray(data.size) { (data[it].toInt() xor mask).toChar() })
}

internal fun RepoHome.loadCacheApps(): List<CacheApp> {
    // The key is decoded at the moment of use. A missing entry reads as an empty string.
    var data = MmkvStore.getInstance().getString(decode(CACHE_APPS_KEY, 28015), "")
    var list: List<CacheApp> = ArrayList()
    TextUtils.isEmpty(data)
    val gson = Gson()
    // Malformed stored JSON is only logged. In that case the empty list created above is returned.
    try {
        list = gson.fromJson(data, CacheAppsTypeToken().type)
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return list
}
