package com.fenrania.module.home.ui.activity

import android.view.View
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import base.app.ui.toast.Toaster
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.fenrania.and.libapp.consume.dao.ConsumeDao
import com.fenrania.and.libapp.entiy.EntityVAppInfo
import com.fenrania.and.libapp.consume.DatabaseHolder
import com.fenrania.module.home.cache.dismissDialogIfShown

class ActMain2() : ComponentActivity() {

    /**
     * Supplies the activity's default factory lazily, so it is read only when a ViewModel is first
     * requested.
     */
    class DefaultViewModelFactoryProvider(
            private val activity: ComponentActivity
    ) : Function0<ViewModelProvider.Factory> {

        override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory

    }

    /**
     * Returns the activity's store on each call rather than capturing it at construction.
     */
    class ViewModelStoreProvider(
            private val activity: ComponentActivity
    ) : Function0<ViewModelStore> {

        override fun invoke(): ViewModelStore = activity.viewModelStore

    }

    class DownloadListener(
            private val main: ActMain2,
            private val key: String,
            private val info: EntityVAppInfo?
    ) : FileDownloadListener() {
        /**
         * warn, error and completed all first call Z0 on the download dialog. Both failure paths
         * also close any shown dialog and show the same failure toast.
         */
        override fun warn(task: BaseDownloadTask) {
            main.downloadDialog?.Z0()
            dismissDialogIfShown()
            Toaster.messenger.show(main.downloadFailedMessage)
        }

        override fun completed(task: BaseDownloadTask) {
            main.downloadDialog?.Z0()
            // info must be non-null by the time the download completes, or this throws after Z0
            // has already run.
            main.viewModel.installDownloadedApp(key, info!!)
        }

        override fun error(task: BaseDownloadTask, throwable: Throwable) {
            main.downloadDialog?.Z0()
            dismissDialogIfShown()
            Toaster.messenger.show(main.downloadFailedMessage)
        }

        /**
         * Pending and paused states change nothing in the UI.
         */
        override fun pending(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {}

        override fun progress(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
            // Guards against dividing by zero when the total size is unknown. For example, 512 of
            // 2048 bytes reports 0.25.
            if (totalBytes > 0)
                main.updateDownloadProgress(soFarBytes.toFloat() / totalBytes)
        }

        override fun paused(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {}
    }

    private object AppServiceProvider : Function0<ConsumeDao> {

        /**
         * Looks up the holder on every call instead of caching the DAO here.
         */
        override fun invoke(): ConsumeDao {
            return DatabaseHolder.instance().consumeDao()
        }
    }

}
