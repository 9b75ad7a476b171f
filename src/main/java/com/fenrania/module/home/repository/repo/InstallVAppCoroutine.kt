/*
 * Installs an app into the virtual environment by one of three paths, tried in order. If the
 * package is already installed there, it records the planner's user id and outcome and stores a
 * database row. If the entity is among the local apps, it installs from its own APK path. If the
 * entity is among the stored app list, it installs from a downloaded file when one exists, and
 * otherwise asks the user whether to download it. The results are reported through the Ref holders
 * and, in the last case, through downloadLive, which InstallConfirmListener fills.
 */
package com.fenrania.module.home.repository.repo

import android.graphics.Color
import androidx.lifecycle.MutableLiveData
import app.core.exception.DataException
import app.core.result.ApiResult
import app.settings.MmkvStore
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.elrozo.virtual.client.core.VirtualCore
import com.fenrania.and.libapp.app.FApp1
import com.fenrania.and.libapp.entiy.EntityVAppInfo
import com.fenrania.renlenor.fdatabase.table.EntityDefault
import com.fenrania.module.home.R
import com.fenrania.module.home.cache.FileStorage
import com.fenrania.module.home.cache.InstallPlanner
import com.fenrania.module.home.cache.dismissDialogIfShown
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.util.TextInfo
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

/**
 * Text table read only through decode, by index range and key; each call site takes its own slice.
 */
private val ENCODED = shortArrayOf(
    26370, 26389, 26389, 26376, 26389, 26439, 26372, 26376, 26371, 26370, 26461, 26439,
    25351, 25349, 25352, 25352, 25412, 25360, 25355, 25412, 25411, 25366, 25345, 25367, 25361, 25353, 25345,
    25411, 25412, 25350, 25345, 25346, 25355, 25366, 25345, 25412, 25411, 25357, 25354, 25362, 25355, 25359,
    25345, 25411, 25412, 25363, 25357, 25360, 25356, 25412, 25351, 25355, 25366, 25355, 25361, 25360, 25357,
    25354, 25345, 28359, 28354, 28375, 28354, 28291, 28362, 28368, 28291, 28365, 28374, 28367, 28367, 24307,
    24309, 24291, 24291, 24293, 24293, 24292, 23993, 23998, 23973, 23950, 23984, 23969, 23969, 23970, 25824,
    25831, 25814, 25814, 25751, 25736, 25793, 25795, 25810, 25839, 25800, 25813, 25810, 25799, 25800, 25797,
    25795, 25742, 25743, 25736, 25812, 25795, 25813, 25801, 17536, 25734, 25734, 25734, 25734, 25734, 25734,
    25734, 25734, 25734, 25734, 25734, 25734, 25734, 25734, 25734, 25734, 25734, 25734, 25734, 25734, 25734,
    25734, 25734, 25734, 25743, 31662, 31653, 31666, 31653, 31722, 31656, 31653, 31658, 31651, 31722, 31639,
    31664, 31670, 31661, 31658, 31651, 31722, 31650, 31659, 31670, 31657, 31653, 31664, 31724, 31650, 31659,
    31670, 31657, 31653, 31664, 31720, 31716, 31726, 31653, 31670, 31651, 31671, 31725, 26086, 26108, 26108,
    26108, 26108, 26108, 26108
)

// Strings are stored XOR-encoded; decodes the range [start, end) with the given key.
private fun decode(start: Int, end: Int, key: Int): String {
    // Each short is XORed with the key and kept as one UTF-16 char, so the string has end - start
    // chars; for example decode(71, 78, 24192) reads entries 71 to 77 and returns 7 chars.
    val chars = CharArray(end - start)
    for (i in 0 until end - start) {
        chars[i] = (ENCODED[start + i].toInt() xor key).toChar()
    }
    return String(chars)
}

/**
 * Writes its outcome into userId, success and entity instead of returning one; each branch ends
 * with return, so at most one path runs.
 */
suspend fun RepoHome.InstallVAppCoroutine(
    entity: EntityVAppInfo,
    userId: Ref.IntRef,
    success: Ref.ObjectRef<Boolean>,
    localApps: List<EntityVAppInfo>?,
    downloadLive: MutableLiveData<EntityVAppInfo>
) {
    // For an already installed package, InstallPlanner decides the user id and success, and both
    // are copied into the entity and the caller's refs.
    if (VirtualCore.get().getInstalledAppInfo(entity.packageName, 0) != null) {
        val info = InstallPlanner.queryInfo(entity.packageName)
        entity.userId = info.userId
        userId.element = info.userId
        success.element = info.success
        if (success.element) {
            try {
                delay(200)
                // The row is keyed by the virtual user id that was just assigned, with the package
                // name and entity.iconUrl.
                val result = insertOneAppData(
                    EntityDefault(
                        id = userId.element,
                        packageName = entity.packageName,
                        appLabel = entity.iconUrl
                    )
                )
                if (result == null) {
                    val error = DataException(decode(59, 71, 28323))
                    ApiResult.Failure(error, 1001, error.message)
                } else {
                    ApiResult.Success(result, 200, decode(71, 78, 24192))
                }
            } catch (e: Exception) {
                ApiResult.Failure(e, 1001, e.message)
            }
        }
        // Returns whether or not success is true, so an installed package never reaches the
        // install paths below.
        return
    }

    // contains relies on EntityVAppInfo equality, so the entity must match an element of
    // localApps, not only share its package name.
    if (!localApps.isNullOrEmpty() && localApps.contains(entity)) {
        // Any non-zero status is a failure. success is cleared before the throw so the caller sees
        // false. For status 3, the message is the decoded prefix followed by "3".
        val result = installNewApp(entity.apkPath, entity.packageName, true, false)
        if (result.status != 0) {
            success.element = false
            throw IllegalStateException("${decode(0, 12, 26471)}${result.status}")
        }
        success.element = true
        return
    }
    // Reads the stored app list as JSON under a decoded key. When nothing is stored, or the list
    // is empty or lacks the entity, neither branch below runs and success keeps its earlier value.
    val allApps: List<EntityVAppInfo>? = Gson().fromJson(
        MmkvStore.getInstance().getString(decode(78, 86, 24017), ""),
        object : TypeToken<List<EntityVAppInfo>>() {}.type
    )
    if (!allApps.isNullOrEmpty() && allApps.contains(entity)) {
        // Looks for a file already downloaded for this name and version. Only a non-empty path is
        // installed, with the first flag false, unlike the local-app branch.
        val localPath = FileStorage.findExistingPath(entity.appName, entity.version)
        if (!localPath.isNullOrEmpty()) {
            val result = installNewApp(localPath, entity.packageName, false, false)
            if (result.status != 0) {
                success.element = false
                throw IllegalStateException("${decode(0, 12, 26471)}${result.status}")
            }
            success.element = true
            return
        }

        // The loading dialog is closed first so the download prompt is not stacked on top of it.
        dismissDialogIfShown()
        // The prompt cannot be dismissed by tapping outside it. OK runs InstallConfirmListener,
        // and cancel returns false, which only closes the dialog.
        MessageDialog.show(
            FApp1.getInstance().getString(R.string.str_home_net_install_title),
            String.format(
                FApp1.getInstance().resources.getString(R.string.str_home_net_install_content),
                entity.appName
            ),
            FApp1.getInstance().getString(R.string.str_home_dialog_ok_btn),
            FApp1.getInstance().getString(R.string.str_home_dialog_cancle_btn)
        )
            .setCancelable(false)
            .setOkTextInfo(TextInfo().setFontColor(Color.parseColor(decode(174, 181, 26053))))
            .setOkButton(InstallConfirmListener(entity, downloadLive))
            .setCancelButton { _, _ -> false }
        // Returns as soon as the dialog is shown, without waiting for the user's answer. success
        // stays unchanged on this path.
        return
    }
}
