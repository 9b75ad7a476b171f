package com.fenrania.module.home.ui.activity

import android.view.View
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import base.app.ui.toast.Toaster
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.elrozo.virtual.client.stub.RequestExternalStorageManagerActivity
import com.fenrania.and.libapp.consume.dao.ConsumeDao
import com.fenrania.and.libapp.entiy.EntityVAppInfo
import com.fenrania.and.libapp.consume.DatabaseHolder
import com.fenrania.module.home.cache.dismissDialogIfShown
import com.fenrania.module.home.ui.dialog.DialogCommonMessage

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

    class DialogConfirmListener(
            private val main: ActMain2,
            private val value: Boolean?,
            private val message: DialogCommonMessage
    ) : DialogCommonMessage.ClickListener {

        override fun onConfirm(view: View?) {
            // value must be set when the dialog is built. A null here throws on confirm before the
            // dialog is dismissed.
            RequestExternalStorageManagerActivity.a(main, value!!)
            message.dismissAllowingStateLoss()
        }

        override fun onCancel(view: View?) {
            Toaster.messenger.show(decode(0, 5, 3582))
            message.dismissAllowingStateLoss()
        }

        /**
         * Holds a string table that decode rebuilds at call time. Callers pass index ranges and a
         * key, never literal text.
         */
        private companion object {
            private val encoded = shortArrayOf(26931, 17058, 20492, 24104, 24694)

            // Rebuilds a string from the table by XOR-ing each entry with the key
            private fun decode(start: Int, end: Int, key: Int): String {
                // Result length is end - start. With start equal to end the result is an empty
                // string, and with end below start the array size is negative and this throws.
                val chars = CharArray(end - start)
                for (index in 0 until end - start) {
                    chars[index] = (encoded[start + index].toInt() xor key).toChar()
                }
                return String(chars)
            }
        }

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
