/*
 * Collects the installed packages that pass a chain of filters and turns each one into an
 * EntityVAppInfo. Every entry takes its source path, icon, label and target SDK from the package's
 * ApplicationInfo, and is marked with isAppRunning set to true. When h_2.h().v returns a value for
 * the package, that value's a() replaces sourceDir and the size of its f() becomes splitCount.
 */
package com.fenrania.module.home.repository.repo

import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import app.pkg.filter.PackageFilter
import com.elrozo.virtual.client.e.h_2
import com.elrozo.virtual.client.stub.c_2
import com.fenrania.and.libapp.app.FApp
import com.fenrania.and.libapp.entiy.EntityVAppInfo

internal suspend fun RepoCloneApp.localAppsCollector(): List<EntityVAppInfo> {
    val pm = FApp.getInstanceDelegate().packageManager
    // The filters run in order, and the last one keeps only packages that have a publicSourceDir
    // or a sourceDir, so the mapping below always starts from a non-null path.
    val tempLocal = pm.getInstalledPackages(PackageManager.GET_PERMISSIONS) //获取本地安装的所有app
        .filter { !c_2.i(it.packageName) }
        .filter { !PackageFilter.isExcluded(it.packageName) }
        .filter { !this.isSystemPackage(it) } //不是系统应用
        .filter { (it.applicationInfo.flags and ApplicationInfo.FLAG_HAS_CODE) != 0 } //包含代码的app
        .filter { (it.applicationInfo.publicSourceDir ?: it.applicationInfo.sourceDir) != null } //有安装包的文件地址

    return tempLocal.map {
        val applicationInfoSimple = it.applicationInfo
        val sourceDir = applicationInfoSimple.publicSourceDir ?: applicationInfoSimple.sourceDir
        EntityVAppInfo().apply {
            //赋值操作
            this.packageName = it.packageName
            //先赋值安装包地址，在检测是否存在多个，否则sourceDir被覆盖
            this.sourceDir = sourceDir
            iconRemote = applicationInfoSimple.loadIcon(pm)

            appName = applicationInfoSimple.loadLabel(pm).toString()
            targetSdk = applicationInfoSimple.targetSdkVersion

            // This call comes after the plain sourceDir assignment, so a non-null result overrides
            // it; on null, the ApplicationInfo path stays and splitCount is not set here.
            h_2.h().v(it.packageName, 0)
                ?.let { combination ->
                    this.sourceDir = combination.a()
                    splitCount = combination.f().size
                }
            isAppRunning = true //本地安装的app
        }
    }.toList()
}
