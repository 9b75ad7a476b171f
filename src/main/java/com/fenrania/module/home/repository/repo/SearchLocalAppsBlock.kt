/*
 * Builds the list of installed device apps offered for adding. It reads installed packages,
 * filters them, publishes the kept package names to a LiveData on the main thread, then maps each
 * one to an EntityVAppInfo. Each entity goes both into the caller-owned headData list, after a
 * single title section, and into the returned list, so both keep the same order.
 */
package com.fenrania.module.home.repository.repo

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import androidx.lifecycle.MutableLiveData
import com.elrozo.virtual.client.e.h_2
import com.elrozo.virtual.client.stub.c_2
import com.elrozo.virtual.remote.InstalledAppInfo
import com.fenrania.and.libapp.app.FApp1
import com.fenrania.and.libapp.entiy.EntityVAppInfo
import com.fenrania.module.home.R
import com.fenrania.module.home.entiy.VAppAddSection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SearchLocalAppsBlock(
    private val repo: RepoHome,
    private val packageInfos: MutableLiveData<List<String>>,
    private val headData: MutableList<VAppAddSection>
) {

    suspend operator fun invoke(): List<EntityVAppInfo> {
        val pm = FApp1.getInstance().packageManager
        // A package is kept only if both c_2 checks and isSystemAppBridge return false, its
        // application has FLAG_HAS_CODE set, and it has a public or private source directory.
        val pkgsNoSys: List<PackageInfo> = pm
            .getInstalledPackages(PackageManager.GET_PERMISSIONS)
            .filter { pi ->
                !c_2.i(pi.packageName)
                        && !d.i.a.c_2.d(pi.packageName)
                        && !repo.isSystemAppBridge(pi)
                        && (pi.applicationInfo.flags and ApplicationInfo.FLAG_HAS_CODE != 0)
                        && (pi.applicationInfo.publicSourceDir ?: pi.applicationInfo.sourceDir) != null
            }

        // LiveData.value may only be set on the main thread, hence the switch. The remaining work
        // stays on the caller's dispatcher.
        withContext(Dispatchers.Main) {
            packageInfos.value = pkgsNoSys.map { it.packageName }.toMutableList()
        }

        var listPackageInfo: MutableList<EntityVAppInfo> = mutableListOf()

        pkgsNoSys.forEachIndexed { index, info ->
            if (index == 0) {
                headData.add(
                    VAppAddSection(
                        header = VAppAddSection.SectionTitle(
                            FApp1.getInstance()
                                .getResources()
                                .getString(R.string.str_home_search_local_title),
                            1,
                            false
                        )
                    )
                )
            }

            // Falls back to sourceDir when publicSourceDir is null; the filter above ensures one
            // of them is non-null.
            val appDir = (info.applicationInfo.publicSourceDir ?: info.applicationInfo.sourceDir)

            val feaVApp = EntityVAppInfo().apply {
                packageName = info.packageName
                appRunning = true
                downUrl = appDir
                iconRemote = info.applicationInfo.loadIcon(pm)
                appName = info.applicationInfo.loadLabel(pm).toString()
                targetSdkVersion = info.applicationInfo.targetSdkVersion
            }

            val vi: InstalledAppInfo? = h_2.h().v(info.packageName, 0)
            // When h_2.h().v returns info for the package, downUrl is replaced by vi.a() and
            // splitCount is set. Otherwise downUrl keeps the device path and splitCount is left
            // unset.
            if (vi != null) {
                feaVApp.downUrl = vi.a()
                feaVApp.splitCount = vi.f().size
            }

            headData.add(VAppAddSection(feaVApp))
            listPackageInfo.add(feaVApp)
        }

        return listPackageInfo
    }
}
