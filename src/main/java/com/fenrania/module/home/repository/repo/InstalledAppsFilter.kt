/*
 * Queries every installed package with its requested permissions and keeps only those that pass
 * all five checks in a single filter pass.
 */
package com.fenrania.module.home.repository.repo

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import base.util.app.PackageBlocker
import com.elrozo.virtual.client.stub.c_2

/**
 * 已安装应用过滤器
 * 排除宿主包、被屏蔽的包和系统应用，只保留含代码且有安装路径的应用
 */
class InstalledAppsFilter(
    private val packageManager: PackageManager,
    private val repo: RepoHome
) {

    /**
     * 获取过滤后的已安装应用列表
     */
    fun filter(): List<PackageInfo> {
        return packageManager.getInstalledPackages(PackageManager.GET_PERMISSIONS)
            .filter {
                // Every check must pass, and the last two require the FLAG_HAS_CODE bit and a
                // non-null path, taking publicSourceDir first and falling back to sourceDir.
                !c_2.i(it.packageName) &&
                        !PackageBlocker.isBlocked(it.packageName) &&
                        !repo.isSystemAppBridge(it) &&
                        (it.applicationInfo.flags and ApplicationInfo.FLAG_HAS_CODE) != 0 &&
                        (it.applicationInfo.publicSourceDir
                            ?: it.applicationInfo.sourceDir) != null
            }
            .toMutableList()
    }
}
