/*
 * Shows a grid of stored apps, filtered to those marked installed, and lets the user select
 * several of them, then returns the selection to the caller as an activity result. Selection state
 * lives in two places that must stay in step: the `selectedApps` list and each item's `isSelected`
 * flag. Item clicks, the title bar's right toggle and the confirm button all read and change that
 * shared state. `loadInstalledApps` reads `mSelectedApp`, which is only filled by the ARouter
 * inject call in `initView`, so injection has to run before the list is built.
 */
package com.fenrania.module.home.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.settings.MmkvStore
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.CacheDiskStaticUtils
import com.google.gson.Gson
import com.fenrania.and.libapp.entiy.EntityVAppInfo
import com.fenrania.and.libapp.ui.FBaseMutlLanguage
import com.fenrania.and.libapp.view.ClickListener
import com.fenrania.module.home.R
import com.fenrania.module.home.adapter.MultiUninstallAdapter
import com.fenrania.module.home.view.adapter.decoration.FDecorationXY
import java.lang.reflect.Type

@Route(path = "/home/act/MutlUninstall")
class ActMutlUninstall : FBaseMutlLanguage() {

    /**
     * Filled from the "data" extra by ARouter injection; element 0 is used for preselection and
     * comparison, while the title bar reset copies the whole list.
     */
    @Autowired(name = "data")
    @JvmField
    var mSelectedApp: ArrayList<EntityVAppInfo>? = null
    /**
     * Working selection, created as a new ArrayList whenever it is null or empty; confirm passes
     * it back as the result.
     */
    private var selectedApps: ArrayList<EntityVAppInfo>? = null
    /**
     * `BindingLoader` is the lazy initializer, so the layout is inflated on first access, which is
     * `setContentView` in `initView`.
     */
    val mBinding by lazy(BindingLoader(this))

    lateinit var mAdapter: MultiUninstallAdapter
    /**
     * Compared with the title bar's current right text to decide whether a tap selects all or
     * resets.
     */
    private val rTitle by lazy { resources.getString(R.string.str_home_mutl_uninstall_r_title) }
    private val rTitleCancle by lazy { resources.getString(R.string.str_home_dialog_cancle_btn) }

    /**
     * Puts the list under a key decoded from `STRINGS` indices 6 to 9, sets `RESULT_OK` and closes
     * the screen.
     */
    private fun returnResult(virtualAppInfos: ArrayList<EntityVAppInfo>) {
        val intent = Intent()
        intent.putParcelableArrayListExtra(decode(6, 10, 11681), virtualAppInfos)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    // 加载已安装应用列表
    private fun loadInstalledApps() {
        // The TypeToken subclass keeps the element type, so Gson builds `EntityVAppInfo` objects
        // instead of maps.
        val type: Type = AppListType().type
        // A missing key yields an empty string; Gson then returns null, so installedPackageList
        // is null when nothing has been stored and the adapter starts empty.
        var befapps : List<EntityVAppInfo>? = Gson().fromJson(
            MmkvStore.getInstance().getString(decode(10, 32, 2215), ""), type
        )
        val installedPackageList = befapps
            ?.filter { it.isInstalled } // 过滤已安装的应用
            ?.map {
                // The icon is loaded from the disk cache keyed by package name; `map` returns the
                // same, now changed, objects.
                it.iconRemote = CacheDiskStaticUtils.getDrawable(it.packageName)
                it
            }
        // Index of the last item matching the passed-in app, or 0 when none matches.
        var loc = 0;
        // An item matches only when both `packageName` and `userId` equal those of the first
        // passed app; the passed object itself, not the list item, goes into `selectedApps`.
        installedPackageList?.forEachIndexed { index, item ->
            if (mSelectedApp!=null && item.packageName == mSelectedApp!![0].packageName
                && item.userId == mSelectedApp!![0].userId
            ) {
                item.isSelected = true
                if (selectedApps.isNullOrEmpty()){
                    selectedApps = ArrayList()
                }
                selectedApps?.add(mSelectedApp!![0])
                mBinding.btnHomeMutlUninstall.isEnabled = !selectedApps.isNullOrEmpty()
                loc = index
            }
        }

        // `orEmpty` turns a null list into an empty adapter.
        mAdapter = MultiUninstallAdapter(installedPackageList.orEmpty().toMutableList())
        // A tap removes an already selected app or adds an unselected one, then flips its flag;
        // payload 1 asks for a partial rebind of that cell.
        mAdapter.setOnItemClickListener { adapter, view, pos ->
            if (selectedApps.isNullOrEmpty()){
                selectedApps = ArrayList()
            }
            val selectApp = adapter.data[pos] as EntityVAppInfo
            if (selectApp.isSelected) {
                selectedApps?.remove(selectApp)
            } else {
                selectedApps?.add(selectApp)
            }
            selectApp.isSelected = !selectApp.isSelected
            adapter.notifyItemChanged(pos, 1)
            // Confirm stays disabled while nothing is selected, which keeps `selectedApps`
            // non-null when `handleConfirm` runs.
            mBinding.btnHomeMutlUninstall.isEnabled= !selectedApps.isNullOrEmpty()
        }
        // For example, a preselected app at index 14 is scrolled to the top with offset 0, while
        // one at index 5 leaves the grid at its start.
        if (loc > 10) {
            (mBinding.homeRvMutlUninstall.layoutManager as GridLayoutManager).scrollToPositionWithOffset(loc, 0)
        }
    }

    /** 点击按钮 */
    private fun handleConfirm(view: View) {
        returnResult(selectedApps!!)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The adapter is created here before it is attached, so `mAdapter` is initialized by the
        // time the RecyclerView uses it.
        loadInstalledApps()
        mBinding.homeRvMutlUninstall.adapter = mAdapter
    }

    override fun initView(savedInstanceState: Bundle?) {
        ARouter.getInstance().inject(this@ActMutlUninstall)
        setContentView(mBinding.getRoot())
        mBinding.homeMutlUninstallTitlebar.setOnTitleBarListener(object : ClickListener {
            override fun onRightClick(view: View?) {
                if (mAdapter != null) {
                    if (!mAdapter.data.isNullOrEmpty()) {
                        if (selectedApps.isNullOrEmpty()){
                            selectedApps = ArrayList()
                        }
                        // The trimmed right title is the mode flag: the select-all text means the
                        // next tap selects everything.
                        val currentTitle =
                            mBinding.homeMutlUninstallTitlebar.getRightTitle().toString().trim()
                        // 右侧标题为全选时选中全部，否则只保留传入的应用
                        if (rTitle == currentTitle) {
                            // Select all: every adapter item is put into the selection, and the
                            // title switches to the cancel text.
                            selectedApps?.clear()
                            selectedApps?.addAll(mAdapter.data)
                            mBinding.homeMutlUninstallTitlebar.setRightTitle(rTitleCancle)
                            mAdapter.data.forEach { it.isSelected = true }
                        } else {
                            // Reset: the selection is restored to the passed-in list, and every
                            // item except the one equal to `mSelectedApp[0]` is cleared.
                            selectedApps?.clear()
                            selectedApps?.addAll(mSelectedApp!!)
                            mBinding.homeMutlUninstallTitlebar.setRightTitle(rTitle)
                            mAdapter.data.forEach {
                                if (it != mSelectedApp!![0]) {
                                    it.isSelected = false
                                }
                            }
                        }
                        // Payload 1 rebinds every visible cell after the bulk flag change.
                        mAdapter.notifyItemRangeChanged(0, mAdapter.itemCount, 1)
                        mBinding.btnHomeMutlUninstall.isEnabled = selectedApps != null && !selectedApps.isNullOrEmpty()
                    }
                }
            }

            override fun onLeftClick(view: View?) {
                finish()
            }
        })
        mBinding.btnHomeMutlUninstall.setOnClickListener(this::handleConfirm)

        var rv = mBinding.homeRvMutlUninstall
        rv.setHasFixedSize(true)
        rv.addItemDecoration(FDecorationXY(15))
    }

    companion object {
        private val STRINGS = shortArrayOf(
            1123, 1151, 1150, 1124, 1075, 1063, 11717, 11712, 11733, 11712, 2292, 2295, 2296, 2284,
            2274, 2302, 2296, 2287, 2280, 2291, 2296, 2278, 2295, 2295, 2292, 2296, 2275, 2274, 2283, 2274, 2291, 2274
        )

        /** 按区间异或还原字符串 */
        private fun decode(start: Int, end: Int, key: Int): String {
            // Builds `end - start` chars, each the `STRINGS` entry XORed with `key`; for example,
            // `decode(6, 10, k)` yields four chars from indices 6 to 9.
            val chars = CharArray(end - start)
            for (i in 0 until end - start) {
                chars[i] = (STRINGS[start + i].toInt() xor key).toChar()
            }
            return String(chars)
        }
    }
}
