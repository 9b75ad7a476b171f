/*
 * Handles the confirm click on a removal MessageDialog. It calls showHomeView, deletes stored
 * entries matching the app's package name, then posts the same EntityVAppInfo to the LiveData so
 * observers learn which app was removed. Returning false lets DialogX close the dialog.
 */
package com.fenrania.module.home.repository.repo

import android.view.View
import com.fenrania.and.libapp.entiy.EntityVAppInfo
import com.fenrania.module.home.cache.FileStorage
import com.fenrania.module.home.cache.showHomeView
import androidx.lifecycle.MutableLiveData
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.interfaces.BaseDialog
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener

internal class AppRemoveDialogListener<D : BaseDialog>(
    private val info: EntityVAppInfo,
    private val liveData: MutableLiveData<EntityVAppInfo>,
) : OnDialogButtonClickListener<MessageDialog> {
    override fun onClick(baseDialog: MessageDialog?, v: View?): Boolean {
        showHomeView()

        FileStorage.deleteMatching(info.packageName)

        // postValue hands the value to the main thread, so this works even if the click is handled
        // off it.
        liveData.postValue(info)

        return false
    }
}
