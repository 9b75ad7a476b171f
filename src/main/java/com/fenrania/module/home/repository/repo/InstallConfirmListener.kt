/*
 * Handles the OK button of the network-install prompt. It brings the home view forward, deletes
 * stored files that match the app's name, and posts the app to downloadLive for its observers.
 */
package com.fenrania.module.home.repository.repo

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.fenrania.and.libapp.entiy.EntityVAppInfo
import com.fenrania.module.home.cache.FileStorage
import com.fenrania.module.home.cache.showHomeView
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener

internal class InstallConfirmListener(private val app: EntityVAppInfo, private val downloadLive: MutableLiveData<EntityVAppInfo>) : OnDialogButtonClickListener<MessageDialog> {
    override fun onClick(dialog: MessageDialog?, v: View?): Boolean {
        showHomeView()
        FileStorage.deleteMatching(app.appName)
        downloadLive.postValue(app)
        // Returning false does not ask DialogX to keep the dialog open, so it closes after the
        // click.
        return false
    }
}
