package com.fenrania.module.home.repository.repo

import android.view.View
import com.fenrania.and.libapp.entiy.EntityVAppInfo
import com.fenrania.module.home.cache.FileStorage
import com.fenrania.module.home.cache.showHomeView
import d.f.a.d.f_2
import d.f.a.e.a_2
import d.f.a.e.j_2
import d.g.a.a.a.k_2

internal class AppRemoveDialogListener<D : a_2>(
    private val info: EntityVAppInfo,
    private val liveData: k_2<EntityVAppInfo>,
) : j_2<f_2> {
    /**
     * Returning false lets the dialog close after the removal work runs.
     */
    override fun b(baseDialog: f_2?, v: View?): Boolean {
        showHomeView()

        // Local files are deleted before observers are notified, so they see the package already
        // cleared.
        FileStorage.deleteMatching(info.packageName)

        liveData.postValue(info)

        return false
    }
}
