/*
 * Extension functions that store lists in MmkvStore as Gson JSON strings, either under a plain key
 * or under a key inside a named group. The loaders return null when the stored text is empty or
 * cannot be parsed, so a missing entry and a corrupt one look the same to the caller. The savers
 * return the store's result, or false if serialization or the write throws.
 */
package com.fenrania.and.libapp.storage

import app.settings.MmkvStore
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

/**
 * 加载集合
 */
inline fun <reified T> MmkvStore.loadList(key: String): List<T>? {
    // The empty default means a missing key and a stored empty string both return null.
    val txt = this.getString(key, "")
    if (txt.isNotEmpty()) {
        try {
            // The anonymous TypeToken subclass keeps the concrete List<T> type at runtime, which
            // works because the function is inline and T is reified.
            val type: Type = object : TypeToken<List<T>?>() {}.type
            return Gson().fromJson<List<T>>(txt, type)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
    return null
}

/**
 * 加载引擎种类列表
 */
inline fun <reified T> MmkvStore.loadListInGroup(
    engineName: String, key: String
): List<T>? {
    val txt = this.getStringIn(engineName, key, "")
    if (txt.isNotEmpty()) {
        try {
            val type: Type = object : TypeToken<List<T>?>() {}.type
            return Gson().fromJson<List<T>>(txt, type)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
    return null
}

/**
 * 保存集合
 */
inline fun <reified T> MmkvStore.saveListForEngine(
    engineName: String, key: String, value: List<T>
): Boolean {
    return try {
        // The Boolean returned by putStringIn is passed straight through.
        this.putStringIn(engineName, key, Gson().toJson(value))
    } catch (e: Throwable) {
        e.printStackTrace()
        false
    }
}

/**
 * 保存集合
 */
inline fun <reified T> MmkvStore.saveList(key: String, value: List<T>): Boolean {
    return try {
        this.putString(key, Gson().toJson(value))
    } catch (e: Throwable) {
        e.printStackTrace()
        false
    }
}
