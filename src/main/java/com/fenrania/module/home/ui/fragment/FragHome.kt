/*
 * Home tab fragment that ties the clone grid, the per-clone menu and the view model's LiveData
 * streams together. onViewCreated builds HomeAppAdapter and wires a tap to launch the clone and
 * "more" to a bottom menu dialog. It also registers observer objects that call back into this
 * fragment's public methods for the list, VIP state, alert, language and rating prompt.
 * clickedItemData and now_tag are set just before the menu opens, and doActionByMenu runs the
 * chosen entry. onResume reloads the list, and the badge timer is cancelled with the view.
 */
package com.fenrania.module.home.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.log.Toaster
import cn.renlenor.fcore.extension.FragmentBindingDelegate
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenrania.and.libapp.entiy.AppListState
import com.fenrania.and.libapp.entiy.EntityVAppInfo
import com.fenrania.and.libapp.entiy.User
import com.fenrania.module.home.R
import com.fenrania.module.home.adapter.HomeAppAdapter
import com.fenrania.module.home.binding.DialogHomeCommonMessageBinding
import com.fenrania.module.home.binding.FragHomeLayoutBinding
import com.fenrania.module.home.binding.ItemDialogHomeMenuBinding
import com.fenrania.module.home.cache.PhotoCapture
import com.fenrania.module.home.cache.ShortcutHelper
import com.fenrania.module.home.cache.formatDuration
import com.fenrania.module.home.entiy.AlertInfo
import com.fenrania.module.home.entiy.HomeMenuItem
import com.fenrania.module.home.repository.repo.AppRemoveDialogListener
import com.fenrania.module.home.ui.activity.ActMain
import com.fenrania.module.home.ui.dialog.DialogModifyIconTitle
import com.fenrania.module.home.viewmodel.ViewModelHome
import com.fenrania.module.home.viewmodel.logCreateShortcut
import com.fenrania.proxy.home.navigation.HomeRouter
import com.fenrania.proxy.home.table.TABLE_PATH_ACT_CLONE_APP
import com.fenrania.proxy.home.table.TABLE_PATH_ACT_MODIFY_PHONE
import com.fenrania.proxy.home.table.TABLE_PATH_ACT_MUTL_UNINSTALL
import com.fenrania.proxy.home.table.TABLE_PATH_ACT_SETTING_VIP
import com.fenrania.proxy.home.table.TABLE_PATH_ACT_START_LAUNCHER
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.interfaces.OnBindView
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The home tab: the grid of clones (or the guide while there is none; a tap on a clone's icon opens
 * it behind the launch screen; its "more" button opens the clone's menu), the VIP button, and the
 * server's alert with its countdown badge.
 */
class FragHome : Fragment() {

    private val binding by FragmentBindingDelegate { FragHomeLayoutBinding.inflate(layoutInflater) }

    /**
     * activityViewModels shares one instance with the host activity and with every screen that
     * uses that activity's store.
     */
    private val viewModel: ViewModelHome by activityViewModels()

    /**
     * Set in onViewCreated; the observers and menu use it, so they can only run after that.
     */
    internal lateinit var mAppListAdapter: HomeAppAdapter

    /**
     * The offer badge's timer; replaced for each alert and cancelled in onDestroyView.
     */
    private var countDown: CountDownTimer? = null

    /** Picks and crops a gallery picture for a clone's icon; its results come back to this tab. */
    private val photoCapture by lazy { PhotoCapture(this, "") }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is forwarded, not only the crop flow's own codes.
        photoCapture.onActivityResult(requestCode, resultCode, data)
    }

    /** The clone whose menu is open, and its place in the grid. */
    var clickedItemData: EntityVAppInfo? = null
    var now_tag = 0

    /** The menu's entries: one action id and one icon for each title of home_vapp_menus. */
    val ids = listOf(MENU_RENAME, MENU_PHONE, MENU_SHORTCUT, MENU_UNINSTALL, MENU_UNINSTALL_MANY)
    val menuLogos = listOf(R.drawable.home_menu_rename, R.drawable.home_menu_phone, R.drawable.home_menu_shortcut, R.drawable.home_menu_uninstall, R.drawable.home_menu_uninstall_many)
    /**
     * MenuAdapter is handed this list object itself; a new list assigned to the var later would
     * not reach an adapter already built.
     */
    var titlePolos = ArrayList<HomeMenuItem>()

    /** The menu's rows, from [titlePolos]. */
    inner class MenuAdapter : BaseQuickAdapter<HomeMenuItem, BaseViewHolder>(R.layout.item_dialog_hone_menu_experience, titlePolos) {
        override fun convert(holder: BaseViewHolder, item: HomeMenuItem) {
            val row = ItemDialogHomeMenuBinding.bind(holder.itemView)
            row.itemDgHomeMenuTitle.text = item.title
            row.itemDgHomeMenuIcon.setImageResource(item.logo)
        }
    }

    /** Runs the menu entry [id] for the clone [data] at grid place [tag]. */
    fun doActionByMenu(data: EntityVAppInfo?, id: Int, tag: Int) {
        // A null clone does nothing.
        data ?: return
        when (id) {
            // key is set to this clone's appId before the dialog opens, so the one shared
            // PhotoCapture is tied to the clone being edited.
            MENU_RENAME -> CustomDialog.build(DialogModifyIconTitle(viewModel, data, photoCapture.also { it.key = data.appId })).setMaskColor(0x99000000.toInt()).show(requireActivity())
            MENU_PHONE -> {
                // ActModifyPhone reads phoneApp from a ViewModelHome, so it is set before that
                // screen opens.
                viewModel.phoneApp = data
                HomeRouter().openPath(TABLE_PATH_ACT_MODIFY_PHONE)
            }
            MENU_SHORTCUT -> {
                viewModel logCreateShortcut data
                // tag is the grid position; a false result means no shortcut was made, and the
                // user is told.
                if (!ShortcutHelper.createShortcut(requireContext(), data, tag, null)) Toaster.print(getString(R.string.str_home_shortcut_failed))
            }
            // OK goes to AppRemoveDialogListener with the clone and the removeApp LiveData; the
            // removal then continues through the removeApp and deletedApp observers.
            MENU_UNINSTALL -> MessageDialog.show(getString(R.string.str_home_uninstall_title), getString(R.string.str_home_uninstall_content, data.displayName), getString(R.string.str_home_dialog_ok), getString(R.string.str_home_dialog_cancel))
                .setOkButton(AppRemoveDialogListener<MessageDialog>(data, viewModel.removeApp))
            // Opens multi-uninstall with this clone preselected; its result returns to the
            // activity under REQUEST_MUTL_UNINSTALL.
            MENU_UNINSTALL_MANY -> HomeRouter().openParcelableList(requireActivity(), TABLE_PATH_ACT_MUTL_UNINSTALL, ActMain.REQUEST_MUTL_UNINSTALL, list = arrayListOf(data))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mAppListAdapter = HomeAppAdapter(requireActivity())
        // Three clones per row.
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.recyclerView.adapter = mAppListAdapter
        // The launch screen opens first, then openShootOrDefault starts the clone; when
        // isFirstOpen is false, payload 5 rebinds just that cell.
        mAppListAdapter.onItemSingleClickedListener = { holder, info ->
            HomeRouter().openAppDetail(TABLE_PATH_ACT_START_LAUNCHER, info, false)
            viewModel.openShootOrDefault(requireContext(), info.packageName, info.userId)
            if (!info.isFirstOpen) mAppListAdapter.notifyItemChanged(holder.adapterPosition, 5)
        }
        // The clone and its position are stored before the bottom menu shows.
        mAppListAdapter.onItemHomeRightMoreListener = { holder, info ->
            clickedItemData = info
            now_tag = holder.adapterPosition
            CustomDialog.build(AppMenuDialogHandler(this, R.layout.dialog_home_rv_item_more_layout))
                .setAlign(CustomDialog.ALIGN.BOTTOM).setMaskColor(0x99000000.toInt()).show(requireActivity())
        }
        // Cloning is started for a result that the activity handles under REQUEST_CLONE_APP.
        binding.startButton.setOnClickListener { HomeRouter().openForResult(requireActivity(), TABLE_PATH_ACT_CLONE_APP, ActMain.REQUEST_CLONE_APP) }
        binding.vipImage.setOnClickListener { HomeRouter().openPath(TABLE_PATH_ACT_SETTING_VIP) }
        // The offer badge and the VIP button lead to the same page.
        binding.floatLayout.setOnClickListener { HomeRouter().openPath(TABLE_PATH_ACT_SETTING_VIP) }
        // Every observer is tied to viewLifecycleOwner, so none fires after the view is destroyed.
        viewModel.installedApps.observe(viewLifecycleOwner, UpdateInstallAppListFunction(this))
        viewModel.changeUserState.observe(viewLifecycleOwner, ChangeVipStateFunction(this))
        viewModel.vipInfo.observe(viewLifecycleOwner, VipStateFunction(this))
        viewModel.alertInfo.observe(viewLifecycleOwner, DialogStateFunction(this))
        viewModel.mSetLanguage.observe(viewLifecycleOwner, LocaleUpdateFunction(this))
        viewModel.showCallBack.observe(viewLifecycleOwner, ShowDialogCallbackFunction(this))
        // A removal request deletes the clone; once deletedApp fires, the list is read again from
        // the engine.
        viewModel.removeApp.observe(viewLifecycleOwner) { viewModel.deleteApp(requireContext(), it) }
        viewModel.deletedApp.observe(viewLifecycleOwner) { viewModel.loadApps(refresh = true) }
        // Asks for the server's alert; the answer arrives through the alertInfo observer.
        viewModel.getCommonDialog()
    }

    /** Coming back to the home (after cloning, launching or uninstalling) reads the engine again. */
    override fun onResume() {
        super.onResume()
        viewModel.loadApps(refresh = true)
    }

    override fun onDestroyView() {
        // Cancelled before the view goes, since every tick writes to binding.
        countDown?.cancel()
        super.onDestroyView()
    }

    fun updateInstallAppListAdapter(state: AppListState?) {
        val apps = state?.list.orEmpty()
        // A null state or an empty list shows the guide instead of the grid.
        binding.homeGuideLayout.isVisible = apps.isEmpty()
        binding.homeMainLayout.isVisible = apps.isNotEmpty()
        mAppListAdapter.setList(apps)
        // Reads and writes the disk cache, so it runs off the main thread.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) { mAppListAdapter.storeList(apps) }
    }

    /** The grid's VIP dots follow the user: hidden for a VIP (payload 6), shown otherwise (7). */
    fun changeVipState(user: User?) {
        mAppListAdapter.reloadUser()
        // reloadUser runs first so the rebind sees the new user; the payload over every item lets
        // the adapter redraw only the VIP mark.
        mAppListAdapter.notifyItemRangeChanged(0, mAppListAdapter.itemCount, if (user?.vipStatus == 1) 6 else 7)
    }

    /** The VIP button's discount note and the offer badge show only to a user who is not VIP. */
    fun changeVipStateOfVip(user: User?) {
        // vipStatus 1 is the only VIP value, and a null user counts as not VIP. A VIP always loses
        // the badge here; for anyone else the badge is left to getTheDialogSate.
        val isVip = user?.vipStatus == 1
        binding.vipOffText.isVisible = !isVip
        if (isVip) binding.floatLayout.isVisible = false
    }

    /**
     * The server's alert: its dialog (OK opens the alert's page, if it names one), and the offer
     * badge counting the alert's time down.
     */
    fun getTheDialogSate(alert: AlertInfo?) {
        alert ?: return
        // The dialog shows for every non-null alert, even one with no countdown.
        CustomDialog.build(AlertDialogBinder(alert)).setMaskColor(0x99000000.toInt()).show(requireActivity())
        val seconds = alert.countdownSeconds ?: 0
        countDown?.cancel()
        // For example, 90 s for a non-VIP shows the badge; 0 s or a VIP hides it, and 0 s also
        // starts no timer.
        binding.floatLayout.isVisible = seconds > 0 && viewModel.vipInfo.value?.vipStatus != 1
        if (seconds <= 0) return
        countDown = object : CountDownTimer(seconds * 1000L, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // formatDuration gets whole seconds left; for example, 89999 ms gives 89.
                binding.floatTimeText.text = formatDuration((millisUntilFinished / 1000).toInt())
            }

            override fun onFinish() {
                binding.floatLayout.isVisible = false
            }
        }.start()
    }

    /**
     * OK and cancel both dismiss; only OK with a non-empty url opens it, titled with the alert's
     * title or an empty one.
     */
    private class AlertDialogBinder(private val alert: AlertInfo) : OnBindView<CustomDialog>(R.layout.dialog_home_common_message_layout) {
        override fun onBind(dialog: CustomDialog, v: View) {
            val binding = DialogHomeCommonMessageBinding.bind(v)
            binding.title.text = alert.title
            binding.content.text = alert.content
            binding.cancelButton.setOnClickListener { dialog.dismiss() }
            binding.okButton.setOnClickListener {
                dialog.dismiss()
                if (!alert.url.isNullOrEmpty()) HomeRouter().openUrlWithTitle(alert.url, alert.title.orEmpty())
            }
        }
    }

    companion object {
        /**
         * Action ids for doActionByMenu; their values do not follow the menu's order.
         */
        const val MENU_RENAME = 0
        const val MENU_SHORTCUT = 1
        const val MENU_UNINSTALL = 2
        const val MENU_PHONE = 3
        const val MENU_UNINSTALL_MANY = 4
    }

    /** Asks for a rating: the rating dialog over the home. */
    fun showDialogCallback(show: Boolean?) {
        // Only true shows the dialog, and false or null do nothing; the cast needs the host
        // activity to be ActMain.
        if (show == true) CustomDialog.show(ActMain.FeedbackDialogCallback(requireActivity() as ActMain, R.layout.dialog_callbak))
    }

    /** Re-reads the tab's texts in the chosen language. */
    fun updateLocal(locale: Locale?) {
        // The texts are set again by resource id, so they resolve in the language now applied.
        binding.appNameText.setText(R.string.app_name1)
        binding.welcomeTitleText.setText(R.string.str_home_welcome_title)
        binding.welcomeContentText.setText(R.string.str_home_welcome_content)
        binding.startButton.setText(R.string.str_home_start)
    }
}
