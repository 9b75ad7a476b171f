package com.fenrania.module.home.repository.repo

import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import com.elrozo.virtual.client.stub.c_2
import com.fenrania.and.libapp.app.FApp1

/**
 * Keeps only installed packages that contain code and have an APK path, minus system apps and
 * those excluded by the two package checks.
 */
suspend fun RepoHome.LocalAppsLoader(): List<String> {
    val result = FApp1
        .instance()
        .packageManager
        .getInstalledPackages(PackageManager.GET_PERMISSIONS)
        .filterNot { app ->
            c_2.i(app.packageName) ||
                    d.i.a.c_2.d(app.packageName) ||
                    isSystemApp(app) ||
                    (app.applicationInfo.flags and ApplicationInfo.FLAG_HAS_CODE) == 0 ||
                    (app.applicationInfo.publicSourceDir ?: app.applicationInfo.sourceDir) == null
        }
        .map {
            it.packageName
        }
        .toMutableList()
    return result
}
