/*
 * Lists installed packages through the same filter chain as localAppsCollector and appends their
 * names to packageInfos. It then builds one EntityVAppInfo for each package. While mapping, it
 * fills headData with a section title before the first app and then one VAppAddSection per app, so
 * headData follows the order of the returned list. If no package matches, headData gets nothing,
 * not even the title.
 */
package com.fenrania.module.home.repository.repo

import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import app.pkg.filter.PackageFilter
import com.elrozo.virtual.client.e.h_2
import com.elrozo.virtual.client.stub.c_2
import com.fenrania.and.libapp.app.FApp
import com.fenrania.and.libapp.entiy.EntityVAppInfo
import com.fenrania.module.home.R
import com.fenrania.module.home.entiy.VAppAddSection

/**
 * 首页-新安装
 * 返回VApp信息列表，同时将搜索到的App信息添加到节点数据
 */
internal suspend fun RepoCloneApp.searchLocalAppsLoader(
    packageInfos: MutableList<String>,
    headData: MutableList<VAppAddSection>
): List<EntityVAppInfo> {

    val pm = FApp.getInstanceDelegate().packageManager
    val tempLocal = pm.getInstalledPackages(PackageManager.GET_PERMISSIONS) //获取本地安装的所有app
        .filter { !c_2.i(it.packageName) }
        .filter { !PackageFilter.isExcluded(it.packageName) }
        .filter { !this.isSystemPackage(it) } //不是系统应用
        .filter { (it.applicationInfo.flags and ApplicationInfo.FLAG_HAS_CODE) != 0 } //包含代码的app
        .filter { (it.applicationInfo.publicSourceDir ?: it.applicationInfo.sourceDir) != null } //有安装包的文件地址
        .toMutableList()

    // All names are appended before any headData entry is built, and packageInfos is added to
    // rather than replaced, so entries already in it are kept.
    tempLocal.map { it.packageName }.forEach {
        packageInfos.add(it)
    }

    //可以开始添加数据，来自本地已经安装的app
    return tempLocal.mapIndexed { index, applicationInfo ->
        if (index == 0) {
            // The title is added only at index 0, just before that app's own section, so three
            // apps give headData the entries title, app0, app1, app2.
            headData.add(
                VAppAddSection(
                    VAppAddSection.SectionTitle(
                        FApp.getInstanceDelegate().resources.getString(R.string.str_home_search_local_title),
                        1,
                        false
                    )
                )
            )
        }
        EntityVAppInfo().let {
            val applicationInfoSimple = applicationInfo.applicationInfo
            val sourceDir =
                applicationInfoSimple.publicSourceDir ?: applicationInfoSimple.sourceDir
            //赋值操作
            it.packageName = applicationInfo.packageName
            //先赋值安装包地址，在检测是否存在多个，否则sourceDir被覆盖
            it.sourceDir = sourceDir
            it.iconRemote = applicationInfoSimple.loadIcon(pm)

            it.appName = applicationInfoSimple.loadLabel(pm).toString()
            it.targetSdk = applicationInfoSimple.targetSdkVersion

            // A non-null result overrides the sourceDir set above and sets splitCount; otherwise
            // the ApplicationInfo path is kept.
            h_2.h().v(applicationInfo.packageName, 0)
                ?.let { combination ->
                    it.sourceDir = combination.a()
                    it.splitCount = combination.f().size
                }
            it.isAppRunning = true //本地安装的app
            headData.add(VAppAddSection(it))
            // The filled entity is returned from let so that mapIndexed collects it only after its
            // section is already in headData.
            return@let it
        }
    }
}
