/*
 * Builds the home screen's app list from VirtualCore, appending one EntityVAppInfo per installed
 * package and user id to the caller's list. Each package's stored EntityDefault rows are looked up
 * by package name. Found rows supply the custom name and icon. An empty result inserts a default
 * row for each user. When no apps remain after filtering, all stored rows are deleted. Otherwise,
 * an uninstall-triggered refresh posts a boolean flag. Exceptions from the database steps are
 * caught, so the loop goes on.
 */
package com.fenrania.module.home.repository.repo

import app.core.exception.DataException
import com.elrozo.virtual.client.core.VirtualCore
import app.core.result.ApiResult
import com.fenrania.and.libapp.entiy.EntityVAppInfo
import com.fenrania.and.libapp.util.databaseApp
import com.fenrania.renlenor.fdatabase.table.EntityDefault
import com.fenrania.module.home.cache.postBoolean
import kotlinx.coroutines.delay

/**
 * Read only through decode, with each string in its own index range and key, so ranges and keys at
 * call sites must match this table.
 */
private val ENCODED_STRINGS = shortArrayOf(
    31555, 31582, 31492, 31578, 31563, 31561, 31553, 31563, 31565, 31567, 31588, 31563,
    31559, 31567, 28474, 28455, 29900, 29898, 29916, 29916, 29914, 29914, 29915, 23768, 23770, 23767, 23767,
    23707, 23759, 23764, 23707, 23708, 23753, 23774, 23752, 23758, 23766, 23774, 23708, 23707, 23769, 23774,
    23773, 23764, 23753, 23774, 23707, 23708, 23762, 23765, 23757, 23764, 23760, 23774, 23708, 23707, 23756,
    23762, 23759, 23763, 23707, 23768, 23764, 23753, 23764, 23758, 23759, 23762, 23765, 23774, 27976, 27978,
    27995, 27911, 27910, 27905, 27976, 27978, 27995, 28006, 27969, 27996, 27995, 27982, 27971, 27971, 27978,
    27979, 28014, 27999, 27999, 27996, 27911, 27935, 27910, 22990, 22978, 22976, 22915, 22988, 22979, 22985,
    23007, 22978, 22980, 22985, 22915, 23003, 22984, 22979, 22985, 22980, 22979, 22986, 27105, 27126, 27120,
    27132, 27112, 27110, 27130, 27132, 27115, 27116, 27118, 27110, 27132, 27116, 27123, 27110, 27117, 24714,
    24719, 24730, 24719, 24782, 24711, 24733, 24782, 24704, 24731, 24706, 24706, 23070, 23043, 23129, 23070,
    23065, 23044, 23043, 23062, 23067, 23067, 23058, 23059, 23074, 23044, 23058, 23045, 23044
)

// Rebuilds the string stored in ENCODED_STRINGS[start until end], each value XOR-ed with key
private fun decode(start: Int, end: Int, key: Int): String {
    // end is exclusive, so the length is end - start, and start == end gives an empty string.
    val chars = CharArray(end - start)
    for (i in 0 until end - start) {
        // Each short is widened to Int, XOR-ed, then narrowed to a Char, keeping the low 16 bits.
        chars[i] = (ENCODED_STRINGS[start + i].toInt() xor key).toChar()
    }
    return String(chars)
}

/**
 * Appends to singleResultList without clearing it first, so callers must pass an empty list to
 * avoid duplicates.
 */
internal suspend fun RepoHome.homeInstalledApps(
    isUninstall: Boolean, singleResultList: MutableList<EntityVAppInfo>
) {
    // The package named by this range is left out of every list built here.
    val excludedPackage = decode(95, 114, 22957)
    // Keeps only apps that still report as installed, after the user 0 listing.
    val installedAppList =
        VirtualCore.get().getInstalledApps(0).filter { it.packageName != excludedPackage && VirtualCore.get().isAppInstalled(it.packageName) }
    if (installedAppList.size == 0) {
        // 安装列表为空，延迟200ms后清空记录
        try {
            delay(200)
            databaseApp.defaultDao().deleteAll()
            ApiResult.Success(Unit, 200, decode(16, 23, 29887))
        } catch (e: Exception) {
            ApiResult.Failure(e, 1001, e.message)
        }
    } else if (isUninstall) {
        // Posted only when some app remains and the call came from an uninstall, never for an
        // empty list.
        postBoolean(decode(114, 131, 27043))
    }
    for (installedAppInfo in installedAppList) {
        // Success carries the rows, and Failure covers a null DAO result or a thrown exception.
        // The delay runs once per package, so ten packages wait at least two seconds.
        val queryResult: ApiResult<List<EntityDefault>> = try {
            // 延迟200ms
            delay(200)
            val packageNameDaoId = databaseApp.defaultDao().findByPackageName(installedAppInfo.packageName)
            if (packageNameDaoId == null) {
                val exception = DataException(decode(131, 143, 24814))
                ApiResult.Failure(exception, 1001, exception.message)
            } else {
                ApiResult.Success(packageNameDaoId, 200, decode(16, 23, 29887))
            }
        } catch (e: Exception) {
            ApiResult.Failure(e, 1001, e.message)
        }
        // One entry per user id, so users [0, 2] give two entries for the same package.
        val userIdList: IntArray = installedAppInfo.getInstalledUsers()
        // A failed lookup still lists the app, with no custom name or icon and no row written.
        if (queryResult !is ApiResult.Success) {
            for (uid in userIdList) {
                val eVAppInfo = EntityVAppInfo(uid, installedAppInfo)
                eVAppInfo.isInstalled = true
                // Counts as running if either isAppRunning call succeeds, with false or with true
                // as the last argument.
                eVAppInfo.isAppRunning =
                    VirtualCore.get().isAppRunning(installedAppInfo.packageName, uid, false) ||
                            VirtualCore.get().isAppRunning(installedAppInfo.packageName, uid, true)
                singleResultList.add(eVAppInfo)
            }
        } else if (!queryResult.data.isNullOrEmpty()) {
            // Each stored record belongs to the copy of its own user id, whatever order the rows
            // come back in.
            for (uid in userIdList) {
                val eVAppInfo = EntityVAppInfo(uid, installedAppInfo)
                // A user with no row of its own gets a null customName and iconUrl.
                val record = queryResult.data!!.find { it.id == uid }
                eVAppInfo.customName = record?.appName
                eVAppInfo.iconUrl = record?.appLabel
                eVAppInfo.isInstalled = true
                eVAppInfo.isAppRunning =
                    VirtualCore.get().isAppRunning(installedAppInfo.packageName, uid, false) ||
                            VirtualCore.get().isAppRunning(installedAppInfo.packageName, uid, true)
                singleResultList.add(eVAppInfo)
            }
        } else {
            // 无记录时为每个用户写入默认记录
            for (uid in userIdList) {
                val eVAppInfo = EntityVAppInfo(uid, installedAppInfo)
                eVAppInfo.isInstalled = true
                eVAppInfo.isAppRunning =
                    VirtualCore.get().isAppRunning(installedAppInfo.packageName, uid, false) ||
                            VirtualCore.get().isAppRunning(installedAppInfo.packageName, uid, true)
                singleResultList.add(eVAppInfo)
                // The entry is already added, so a failing insert loses only the stored row, not
                // the list entry.
                try {
                    delay(200)
                    databaseApp.defaultDao().insert(EntityDefault(uid, installedAppInfo.packageName))
                    ApiResult.Success(Unit, 200, decode(16, 23, 29887))
                } catch (e: Exception) {
                    ApiResult.Failure(e, 1001, e.message)
                }
            }
        }
    }
}
