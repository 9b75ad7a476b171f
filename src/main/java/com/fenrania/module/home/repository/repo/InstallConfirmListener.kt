package com.fenrania.module.home.repository.repo

import android.view.View
import com.fenrania.and.libapp.entiy.EntityVAppInfo
import com.fenrania.module.home.cache.FileStorage
import com.fenrania.module.home.cache.showHomeView
import d.f.a.d.f_2
import d.f.a.e.j_2
import d.g.a.a.a.k_2

/**
 * Runs when the confirmation button is pressed and starts a new download for the app.
 */
internal class InstallConfirmListener(private val app: EntityVAppInfo, private val downloadLive: k_2<EntityVAppInfo>) : j_2<f_2> {
    override fun b(dialog: f_2?, v: View?): Boolean {
        showHomeView()
        // Deletes stale files for this app name first, so the download does not reuse a partial
        // file.
        FileStorage.deleteMatching(app.name)
        downloadLive.postValue(app)
        // Returning false leaves the dialog's default dismiss behaviour in place.
        return false
    }
}
