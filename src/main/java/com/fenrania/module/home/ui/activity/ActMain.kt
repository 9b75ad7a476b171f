package com.fenrania.module.home.ui.activity

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.elrozo.virtual.client.stub.RequestExternalStorageManagerActivity
import com.fenrania.module.home.ui.dialog.DialogCommonMessage
import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import com.fenrania.module.home.service.InstalledService
import com.kongzue.dialogx.dialogs.MessageDialog
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloader
import com.fenrania.and.libapp.entiy.EntityVAppInfo
import com.fenrania.module.home.ui.fragment.FragHome
import com.fenrania.module.home.ui.fragment.FragHomeUser
import com.fenrania.proxy.home.navigation.HomeRouter
import com.fenrania.proxy.home.table.TABLE_PATH_ACT_CLONE_APP
import android.service.autofill.UserData
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.log.Toaster
import com.fenrania.module.home.R
import com.fenrania.module.home.cache.AppStoreIntents
import com.fenrania.module.home.cache.FileStorage
import com.fenrania.module.home.cache.dismissDialogIfShown
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.ruffian.library.widget.REditText
import com.ruffian.library.widget.RTextView
import com.willy.ratingbar.BaseRatingBar
import com.willy.ratingbar.ScaleRatingBar
import androidx.activity.ComponentActivity
import app.settings.KeyValueStore
import app.settings.MmkvStore
import app.settings.mmkv.stringProperty
import com.alibaba.android.arouter.facade.annotation.Route
import com.fenrania.and.libapp.ui.FBaseMutlLanguage
import androidx.activity.viewModels
import com.fenrania.module.home.binding.ActHomeMainBinding
import com.fenrania.module.home.viewmodel.ViewModelHome
import kotlin.properties.ObservableProperty
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

@Route(path = "/home/act/ActMain")
class ActMain : FBaseMutlLanguage()  {

    override fun initView(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        binding.homeImgHome.setOnClickListener { showTab(FragHome::class.java) }
        binding.homeImgUser.setOnClickListener { showTab(FragHomeUser::class.java) }
        binding.homeImgAdd.setOnClickListener { HomeRouter().openForResult(this, TABLE_PATH_ACT_CLONE_APP, REQUEST_CLONE_APP) }
        if (savedInstanceState == null) showTab(FragHome::class.java)
    }

    /** Shows the tab's fragment in the container, adding it the first time, and hides the other. */
    private fun showTab(tab: Class<out Fragment>) {
        val transaction = supportFragmentManager.beginTransaction()
        supportFragmentManager.fragments.forEach { transaction.hide(it) }
        val shown = supportFragmentManager.findFragmentByTag(tab.name)
        if (shown == null) transaction.add(R.id.frag_container, tab, null, tab.name) else transaction.show(shown)
        transaction.commitNow()
    }

    /**
     * A login from the Me tab (request 6) that succeeded (result 7) brings the user's info in; the
     * apps chosen on the clone screen are cloned (the server's hot apps from their download), and
     * the clones chosen on the multi-uninstall screen are uninstalled.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 6 && resultCode == 7) homeViewModel.refreshUserInfo()
        if (requestCode == REQUEST_CLONE_APP && resultCode == RESULT_OK) {
            data?.getParcelableArrayListExtra<EntityVAppInfo>("data")?.let { apps ->
                val (hot, local) = apps.partition { !it.downUrl.isNullOrEmpty() }
                hot.forEach(homeViewModel::installRemoteApp)
                if (local.isNotEmpty()) installApps(ArrayList(local))
            }
        }
        if (requestCode == REQUEST_MUTL_UNINSTALL && resultCode == RESULT_OK) {
            data?.getParcelableArrayListExtra<EntityVAppInfo>("data")?.forEach { homeViewModel.deleteApp(this, it) }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        InitDataCoroutine(this).invokeSuspend()
        homeViewModel.downloadLive.observe(this, ::startDownload)
    }

    /** The hot app's download progress, shown while it downloads. */
    var downloadDialog: WaitDialog? = null

    val downloadFailedMessage: String get() = getString(R.string.str_home_download_failed)

    /** Downloads the hot app to its file; the listener installs it from there. */
    private fun startDownload(info: EntityVAppInfo) {
        val key = FileStorage.getFilePath(info.appName, info.version)
        downloadDialog = WaitDialog.show(0f)
        FileDownloader.getImpl().create(info.downUrl).setPath(key).setListener(DownloadListener(this, key, info)).start()
    }

    fun updateDownloadProgress(progress: Float) {
        downloadDialog = WaitDialog.show(progress)
    }

    val homeViewModel: ViewModelHome by viewModels()

    /**
     * The key arguments are unmasked when the activity is constructed, and the key for each field
     * is a different slice of MASKED.
     */
    private var strTest: String by MmkvStore.getInstance().stringProperty(unmask(8, 10, 2064), unmask(10, 13, 167))


    // ===================================================================================
    // 类内部属性委托
    // ===================================================================================

    /** _userdata 属性委托 */
    var _userdata: UserData? by MmkvUserDataDelegate(MmkvStore.getInstance(), unmask(0, 8, 3522), null)

    /** 双击退出字段委托 */
    private var backPressedTime: Long by DoubleBackExit(0, this@ActMain)

    // ===================================================================================
    // ViewBinding 委托
    // ===================================================================================
    private val binding by lazy(BindingInflater(this))

    private class BindingInflater(private val activity: ComponentActivity) : () -> ActHomeMainBinding {

        override fun invoke(): ActHomeMainBinding {
            // 调用 binding 类的静态 inflate 方法
            return ActHomeMainBinding.inflate(activity.layoutInflater)
        }

    }

    /**
     * 属性委托类——实现 [ReadWriteProperty] 接口，用于将属性值持久化到 MMKV 中
     * @param store 存储实例
     * @param key 可选的自定义 key，用于在 MMKV 中保存值
     * @param defaultValue 属性默认值，MMKV 中不存在该值时返回
     */
    private class MmkvUserDataDelegate(
        private val store: KeyValueStore,
        private val key: String? = null,
        private val defaultValue: UserData? = null
    ): ReadWriteProperty<Any,UserData?>{

        /**
         * 获取属性值
         * @param thisRef 属性所属对象
         * @param property 委托的属性
         * @return 属性值，若 MMKV 中不存在则返回默认值
         */
        override fun getValue(thisRef: Any, property: KProperty<*>): UserData? {
            // A non-null key always wins over the property name, so renaming the property does not
            // move the stored value.
            val finalKey =
                key ?: property.name  // 如果未指定 key，则使用属性名
            return store.getParcelable(finalKey,
               UserData::class.java, defaultValue)
        }

        /**
         * 设置属性值
         * @param thisRef 属性所属对象
         * @param property 委托的属性
         * @param value 要设置的属性值
         */
        override fun setValue(
            thisRef: Any,
            property: KProperty<*>,
            value: UserData?
        ) {
            val finalKey =
                key ?: property.name  // 如果未指定 key，则使用属性名
            store.putParcelable(finalKey, value)
        }
    }
    /**
     * Starts at 0, so the first assignment of a large clock value never finishes the activity.
     */
    private class DoubleBackExit(initialValue: Long, private val activity: ActMain) :
        ObservableProperty<Long>(initialValue) {
        override fun afterChange(property: KProperty<*>, oldValue: Long, newValue: Long) {
            // afterChange runs on every assignment, so a gap under 2000 ms from the previous
            // stored value finishes the activity. With an old value of 1000 and a new one of 2500,
            // the gap is 1500 and it finishes. A smaller new value gives a negative gap, so that
            // finishes too.
            if (newValue - oldValue < 2000) activity.finish()
        }
    }

    class DialogConfirmListener(
            private val main: ActMain,
            private val value: Boolean?,
            private val message: DialogCommonMessage
    ) : DialogCommonMessage.ClickListener {

        override fun onConfirm(view: View?) {
            // value must be set when the dialog is built. A null here throws on confirm before the
            // dialog is dismissed.
            RequestExternalStorageManagerActivity.request(main, value!!)
            message.dismissAllowingStateLoss()
        }

        override fun onCancel(view: View?) {
            Toaster.print(decode(0, 5, 3582))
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

    class FeedbackDialogCallback(
            private val main: ActMain,
            layout: Int
    ) : OnBindView<CustomDialog>(layout) {
        override fun onBind(
                dialog: CustomDialog,
                view: View
        ) {
            val top: ImageView = view.findViewById(R.id.dialog_callback_top)
            val title: TextView = view.findViewById(R.id.dialog_callback_1)
            val str = main.getString(
                    R.string.str_dialog_callback_title1
            )
            title.text = java.lang.String.format(str, main.getString(R.string.app_name1))
            val ratingBar: ScaleRatingBar = view.findViewById(R.id.callback_rating)
            val editText: REditText = view.findViewById(R.id.ed_dialog_callback)
            val noText: TextView = view.findViewById(R.id.callback_tv_no)
            val yesButton: RTextView = view.findViewById(R.id.btn_home_callback_submit)

            ratingBar.setOnRatingChangeListener { baseRatingBar, rating, fromUser ->
                updateRatingHint(top, editText, yesButton, main, baseRatingBar, rating, fromUser)
            }

            noText.setOnClickListener { v -> dismissDialog(dialog, v) }

            yesButton.setOnClickListener { v ->
                submitFeedback(ratingBar, dialog, main, editText, v)
            }
        }

        companion object {
            @JvmStatic
            private fun updateRatingHint(
                    top: ImageView,
                    editText: REditText,
                    yesButton: RTextView,
                    main: ActMain,
                    baseRatingBar: BaseRatingBar,
                    rating: Float,
                    fromUser: Boolean
            ) {
                // Ratings above 1 show the top image and hide the text box. A rating of 1 or less
                // shows the text box for written feedback. submitFeedback uses the same 1.0
                // threshold, so the two must change together.
                if (rating > 1.0) {
                    top.visibility = View.VISIBLE
                    editText.visibility = View.GONE
                    yesButton.text = main.getString(R.string.str_dialog_callback_yes_1)
                } else {
                    top.visibility = View.GONE
                    editText.visibility = View.VISIBLE
                    yesButton.text = main.getString(R.string.str_dialog_callback_yes_2)
                }
            }

            @JvmStatic
            private fun dismissDialog(dialog: CustomDialog, v: View) {
                dialog.dismiss()
            }

            @JvmStatic
            private fun submitFeedback(
                    ratingBar: ScaleRatingBar,
                    dialog: CustomDialog,
                    main: ActMain,
                    editText: REditText,
                    v: View
            ) {
                // Must match updateRatingHint. Above 1 the user is sent to the Play Store,
                // otherwise the typed text is required.
                if (ratingBar.rating > 1.0) {
                    dialog.dismiss()
                    AppStoreIntents.openAppStorePage(main)
                } else {
                    // If the field has no text, the trimmed value becomes the string "null", which
                    // is not empty, so it passes the check below.
                    val content = editText.text?.trim().toString()
                    if (content.isEmpty()) {
                        Toaster.print(main.getString(R.string.str_call_back_nocentent))
                    } else {
                        // The dialog is closed before the request is sent. An empty entry keeps it
                        // open and shows a toast instead.
                        dismissDialogIfShown()
                        main.homeViewModel.submitFeedback(content, 1)
                    }
                }
            }
        }

    }

    /** What the install service does for the home: 1 clones the chosen apps, 2 removes clones. */
    var action = 0

    /** Whether [installConnection] is bound to the install service. */
    private var installBound = false

    private val installConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            (service as InstalledService.LocalBinder).service.listener = InstallCompleteListener(this@ActMain)
        }

        override fun onServiceDisconnected(name: ComponentName?) {}
    }

    /** Clones the apps through the install service; its tip follows when it is done. */
    private fun installApps(apps: ArrayList<EntityVAppInfo>) {
        action = 1
        installBound = bindService(InstalledService.bindIntent(this, 1, apps), installConnection, BIND_AUTO_CREATE)
    }

    /** Lets go of the install service, if the home is bound to it. */
    private fun unbindInstallService() {
        if (installBound) unbindService(installConnection)
        installBound = false
    }

    override fun onDestroy() {
        unbindInstallService()
        super.onDestroy()
    }

    fun getTipDialog() = TipDialog()

    /** The tip once the install service is done: its message with one button; the grid reloads. */
    inner class TipDialog {
        /** [selectPkg] follows cloning, [deletePkg] removing; [showCancel] adds the cancel button. */
        fun show(title: String?, ok: String, cancelable: Boolean, showCancel: Boolean, selectPkg: Boolean = false, deletePkg: Boolean = false) = runOnUiThread {
            unbindInstallService()
            homeViewModel.loadApps(refresh = true)
            val tip = MessageDialog.show(title, ok, getString(R.string.str_home_dialog_ok)).setCancelable(cancelable)
            if (showCancel) tip.setCancelButton(getString(R.string.str_home_dialog_cancel))
        }
    }

    class DownloadListener(
            private val main: ActMain,
            private val key: String,
            private val info: EntityVAppInfo?
    ) : FileDownloadListener() {
        /**
         * warn, error and completed all first close the download dialog. Both failure paths
         * also close any shown dialog and show the same failure toast.
         */
        override fun warn(task: BaseDownloadTask) {
            main.downloadDialog?.doDismiss()
            dismissDialogIfShown()
            Toaster.print(main.downloadFailedMessage)
        }

        override fun completed(task: BaseDownloadTask) {
            main.downloadDialog?.doDismiss()
            // info must be non-null by the time the download completes, or this throws after the
            // dialog has already closed.
            main.homeViewModel.installDownloadedApp(key, info!!)
        }

        override fun error(task: BaseDownloadTask, throwable: Throwable) {
            main.downloadDialog?.doDismiss()
            dismissDialogIfShown()
            Toaster.print(main.downloadFailedMessage)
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

    companion object {
        /** The clone screen, opened from the add button and the guide for the apps to clone. */
        const val REQUEST_CLONE_APP = 1

        /** The multi-uninstall screen, opened from a clone's menu for the clones to remove. */
        const val REQUEST_MUTL_UNINSTALL = 2

        // 字符串以异或掩码形式保存
        private val MASKED = shortArrayOf(
            3511, 3505, 3495, 3504, 3462, 3491, 3510, 3491,
            2172, 2166,
            151, 151, 151,
            17413
        )

        // 解码 [start, end) 区间内的字符串
        private fun unmask(start: Int, end: Int, key: Int): String {
            // end must not exceed MASKED.size (14) and start must not exceed end. When start
            // equals end the result is empty.
            val chars = CharArray(end - start)
            for (i in 0 until end - start) {
                // Each MASKED entry is XORed with the same key, one char per entry.
                chars[i] = (MASKED[start + i].toInt() xor key).toChar()
            }
            return String(chars)
        }
    }
}
