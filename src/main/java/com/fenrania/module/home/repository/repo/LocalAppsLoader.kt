/*
 * Lists device packages that are eligible to add, and turns a given package list into sections for
 * the add screen. The extension function filters the package manager's installed packages and
 * keeps their names. The LocalAppsLoader class builds one header plus one entry per package, then
 * publishes the entries to allLocal on the main thread.
 */
package com.fenrania.module.home.repository.repo

import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import com.elrozo.virtual.client.stub.c_2
import com.fenrania.and.libapp.app.FApp1
import android.content.pm.PackageInfo
import androidx.lifecycle.MutableLiveData
import com.elrozo.virtual.client.e.h_2
import com.fenrania.and.libapp.entiy.EntityVAppInfo
import com.fenrania.module.home.R
import com.fenrania.module.home.entiy.VAppAddSection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Drops a package when c_2.i or d.i.a.c_2.d returns true for it, when isSystemApp is true, when it
 * has no code, or when it has no APK path. The surviving names keep the package manager's order.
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

/**
 * Order matters: sections follow the order of packages, and allLocal receives the same entries
 * without the header.
 */
internal class LocalAppsLoader(
    private val packages: List<PackageInfo>,
    private val packageManager: PackageManager,
    private val allLocal: MutableLiveData<List<EntityVAppInfo>>
) {

    suspend fun load(
    ): List<VAppAddSection> {
        val tmp = ArrayList<VAppAddSection>()
        val allLocalF = ArrayList<EntityVAppInfo>()
        // The header is added only at index 0, so an empty package list yields no sections, and
        // allLocal is set to an empty list. Three packages yield four sections.
        packages.forEachIndexed { index, packageInfo ->
            if (index == 0) {
                //如果是第一个应用，则添加一个头部
                val headName =
                    FApp1.getInstance().resources.getString(R.string.str_home_search_local_title)
                val group = VAppAddSection.SectionTitle(headName, 1, false)
                tmp.add(
                    VAppAddSection(
                        group
                    )
                )
            }
            val info = EntityVAppInfo()
            val appInfo = packageInfo.applicationInfo
            val sourceDir = appInfo.publicSourceDir ?: appInfo.sourceDir
            val packageName: String = packageInfo.packageName
            info.packageName = (packageName)
            info.appName = appInfo.loadLabel(packageManager).toString()
            info.isAppRunning = true
            info.apkPath = (sourceDir)
            info.iconRemote = appInfo.loadIcon(packageManager)
            info.targetSdk = packageInfo.applicationInfo.targetSdkVersion
            // When h_2.h().v returns a result for the package, its a() replaces the device APK
            // path and the size of its f() becomes splitCount. Otherwise splitCount keeps its
            // default.
            val installedAppInfo = h_2.h().v(packageInfo.packageName, 0)
            if (installedAppInfo != null) {
                info.apkPath = (installedAppInfo.a())
                info.splitCount = installedAppInfo.f().size
            }
            allLocalF.add(info)

            tmp.add(
                VAppAddSection(
                    info
                )
            )
        }
        // LiveData.value may only be set on the main thread, so only this assignment switches
        // dispatcher before the list is returned.
        withContext(Dispatchers.Main) {
            allLocal.value = allLocalF
        }
        return tmp
    }
}
