/*
 * Shows a searchable list of installed apps grouped under section headers, and returns the chosen
 * app to the caller as a RESULT_OK intent whose "data" extra is a parcelable list. The full list
 * lives in a ViewModelHome taken from another activity's view model store, and its appList feeds
 * the adapter. Search queries go to ViewModelCloneApp, whose lvSearchResultApps also feeds the
 * adapter. Tapping an app returns a one-item list. The title bar's right button opens the
 * multi-install screen with request code 1 and forwards its non-empty "data" list unchanged.
 */
package com.fenrania.module.home.ui.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.lifecycleScope
import lib.toast.ToastHelper
import cn.renlenor.fcore.extension.observeLiveData
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.CacheDiskStaticUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenrania.and.libapp.app.FApp1
import com.fenrania.and.libapp.entiy.EntityVAppInfo
import com.fenrania.and.libapp.util2.CurrentActivityHolder
import com.fenrania.and.libapp.ui.FBaseMutlLanguage
import com.fenrania.and.libapp.view.ClickListener
import com.fenrania.module.home.R
import com.fenrania.module.home.viewmodel.ViewModelCloneApp
import com.fenrania.module.home.viewmodel.ViewModelHome
import com.fenrania.module.home.binding.ActHomeAddBinding
import com.fenrania.module.home.entiy.VAppAddSection
import com.fenrania.module.home.cache.createViewModelLazy
import com.fenrania.module.home.cache.dismissDialogIfShown
import com.fenrania.module.home.adapter.VAppAddAdapter
import com.fenrania.proxy.home.navigation.HomeRouter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Route(path = "/home/act/ActCloneApp")
class ActCloneApp : FBaseMutlLanguage() {

    companion object InstanceHolder {
        /**
         * Set to each newly created screen in initParams, so it refers to the most recent one;
         * because it is lateinit, reading it before any screen has started throws.
         */
        lateinit var instance: ActCloneApp
    }

    /**
     * Inflated on first access, which is the setContentView call in initView.
     */
    val mBinding: ActHomeAddBinding by lazy { ActHomeAddBinding.inflate(layoutInflater) }

    /**
     * Assigned in setupAdapter from initView; the observers set up in initData and every list
     * update write into it.
     */
    lateinit var mLocalAdapter: VAppAddAdapter

    val mViewModelCloneApp: ViewModelCloneApp by viewModels()

    // Shares the home view model of the current top activity
    val mVMHome: ViewModelHome by run {
        // The run block executes while this activity is being constructed, so the lookup uses
        // whichever activity the app holder or current-activity holder reports at that moment.
        // That activity's view model store is what ties this screen's ViewModelHome to it.
        val activity: ComponentActivity = FApp1.getInstance().getActivity() ?: CurrentActivityHolder.instance.currentActivity!!
        createViewModelLazy(ViewModelHome::class, { activity.viewModelStore }, { activity.defaultViewModelProviderFactory })
    }

    private fun onStatusChanged(status: Any?) {
    }

    private fun onEmptyAction() {
    }

    /**
     * Runs for each appList emission and expects a non-null list. The loading dialog is dismissed
     * even for an empty list, but the adapter and the loading flag are then left as they were.
     * Only a non-empty list replaces the adapter's data and sets loading back to false.
     */
    private fun updateLocalList(data: List<VAppAddSection>?) {
        dismissDialogIfShown()
        if (data!!.size <= 0) {
            return
        }
        mLocalAdapter.setList(data)
        mVMHome.loading.value = false
    }

    private fun filterSearchApps(list: List<VAppAddSection>?) {
        // A null list counts as not empty here: null?.isEmpty() is null, which is not true, so the
        // list stays VISIBLE. Only an empty result hides it, and INVISIBLE keeps its space in the
        // layout.
        mBinding.localList.visibility = if (list?.isEmpty() == true) View.INVISIBLE else View.VISIBLE
        mLocalAdapter.setList(list)
    }

    override fun initParams(savedInstanceState: Bundle?) {
        super.initParams(savedInstanceState)
        // Publishes this screen through the companion holder before any data loads.
        instance = this
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Both observers stay tied to this screen; appList comes from the shared home view model,
        // and search results come from this screen's own view model.
        observeLiveData(mVMHome.appList, ::updateLocalList)

        observeLiveData(mViewModelCloneApp.lvSearchResultApps, ::filterSearchApps)

        // A pending load and a pending refresh both start getAppList with the same arguments; the
        // refresh flag is cleared first so a later check does not repeat the refresh.
        when {
            mVMHome.loading.value == true ->
                mViewModelCloneApp.getAppList(
                needLocal = true,
                mHomeListData = mVMHome.selectedIds,
                mHomeListAdd = mVMHome.appList,
                packageInfos = mVMHome.getSourcePackages()
            )
            mVMHome.needRefresh.value == true -> {
                mVMHome.needRefresh.value = false
                mViewModelCloneApp.getAppList(
                needLocal = true,
                mHomeListData = mVMHome.selectedIds,
                mHomeListAdd = mVMHome.appList,
                packageInfos = mVMHome.getSourcePackages()
            )
            }
        }

        // Checked separately from the when above, so a list that was never loaded is also fetched.
        if (mVMHome.appList.value == null) {
            mViewModelCloneApp.getAppList(
                needLocal = true,
                mHomeListData = mVMHome.selectedIds,
                mHomeListAdd = mVMHome.appList,
                packageInfos = mVMHome.getSourcePackages()
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 1 is the one used by the title bar's right button. Any OK result without a
        // non-empty "data" list shows the same error toast, and other result codes are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            if (data != null) {
                val packages = data.getParcelableArrayListExtra<EntityVAppInfo>("data")
                if (packages?.isNotEmpty() == true) {
                    returnResult(packages)
                } else {
                    ToastHelper.show("数据错误")
                }
            } else {
                ToastHelper.show("数据错误")
            }
        }
    }

    private fun loadInitialApps() {
        setupAdapter()
    }

    private fun setupAdapter() {
        mLocalAdapter = VAppAddAdapter(false, R.layout.item_home_add_header_layout, R.layout.item_home_add_app_layout, null)
        // Header rows are ignored. For an app row, the package-to-app-name pair is written to the
        // disk cache only if no entry exists, so the first recorded name is kept; the clone limit
        // is checked after that.
        mLocalAdapter.setOnItemClickListener { _, _, position ->
            val data = mLocalAdapter.getItem(position)
            if (!data.isSection()) {
                val info = data.data as EntityVAppInfo
                if (CacheDiskStaticUtils.getString(info.getPackageName()) == null) {
                    CacheDiskStaticUtils.put(info.getPackageName(), info.getAppName())
                }
                checkAndSelectApp(info)
            }
        }
        mBinding.localList.adapter = mLocalAdapter
    }

    private fun checkAndSelectApp(virtualAppInfo: EntityVAppInfo) {
        // Rejects the app once it already has 9999 clones. A count of 9998 gives 9999, which
        // passes; a count of 9999 gives 10000, which shows the limit toast instead of returning a
        // result.
        if (virtualAppInfo.getCloneCount() + 1 > 9999) {
            ToastHelper.show("抱歉，最多添加9999个分身")
            return
        }
        selectApp(virtualAppInfo)
    }

    private fun convertItem(holder: BaseViewHolder, item: VAppAddSection) {
        item.data
    }

    private fun filterApps(filterFlag: String) {
        // The caller trims the query, so a query of only spaces also restores the full list. A
        // non-empty query is sent only when the home list has items, and its results come back
        // through lvSearchResultApps into filterSearchApps.
        if (TextUtils.isEmpty(filterFlag)) {
            if (mVMHome.appList.value != null) {
                replaceAppList(mVMHome.appList.value)
            }
        } else {
            if (mVMHome.appList.value != null && mVMHome.appList.value?.isNotEmpty() == true) {
                // The search runs over the full list in the view model, not the adapter's current
                // data, so earlier results do not limit later ones.
                mViewModelCloneApp.filterAllVAppInfo(mVMHome.appList.value!!.toMutableList(), filterFlag)
            }
        }
    }

    private fun selectApp(virtualAppInfo: EntityVAppInfo) {
        // Wraps the single pick in a list so the result has the same shape as one forwarded from
        // the multi-install screen.
        val list = ArrayList<EntityVAppInfo>()
        list.add(virtualAppInfo)
        returnResult(list)
    }

    private fun returnResult(virtualAppInfos: ArrayList<EntityVAppInfo>) {
        val result = Intent()
        // The apps are placed under the "data" key, the same key onActivityResult reads from the
        // multi-install screen; finishing right after setResult delivers the result.
        result.putParcelableArrayListExtra("data", virtualAppInfos)
        setResult(Activity.RESULT_OK, result)
        finish()
    }

    private fun checkListEmpty(data: List<VAppAddSection>?) {
        if (data!!.size > 0) {
        }
    }

    fun replaceAppList(models: List<VAppAddSection>?) {
        // A non-empty list replaces the adapter's contents in place and makes the list visible. A
        // null or empty list only clears it and leaves visibility as it was, so a list hidden by
        // an empty search stays hidden.
        if (models?.isNotEmpty() == true) {
            mLocalAdapter.data.clear()
            mLocalAdapter.data.addAll(models)
            mLocalAdapter.notifyDataSetChanged()
            mBinding.localList.visibility = View.VISIBLE
        } else {
            mLocalAdapter.data.clear()
            mLocalAdapter.notifyDataSetChanged()
        }
    }

    @SuppressLint("RestrictedApi")
    override fun initView(savedInstanceState: Bundle?) {
        setContentView(mBinding.root)

        // The adapter is created before initData observes the home's list, which may already hold
        // one.
        loadInitialApps()

        // Dispatchers.Main queues this block on the main thread instead of running it inline, so
        // the search and title bar listeners are attached only after initView returns.
        lifecycleScope.launch(Dispatchers.Main) {
            val searchView = mBinding.searchView
            searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String?): Boolean {
                    return false
                }

                override fun onQueryTextChange(newText: String?): Boolean {
                    if (mVMHome.appList.value != null) {
                        // Reads the view's current query rather than newText and trims it;
                        // returning false leaves the SearchView's default handling in place.
                        filterApps(searchView.query.toString().trim())
                    }
                    return false
                }
            })

            searchView.queryHint = searchView.resources.getString(R.string.str_home_add_search_hint)
            // SearchAutoComplete is a restricted appcompat class, which is why initView suppresses
            // the RestrictedApi lint. The inner text field and edit frame are found by their
            // appcompat ids so their colours, text size and margins can be set.
            val searchText = searchView.findViewById<SearchView.SearchAutoComplete>(R.id.search_src_text)
            searchText.setHintTextColor(Color.parseColor("#A5B0D5"))
            searchText.setTextColor(Color.parseColor("#68D7CE"))
            searchText.textSize = 14f

            val searchFrame = searchView.findViewById<View>(R.id.search_edit_frame)
            val params = searchFrame.layoutParams as ViewGroup.MarginLayoutParams
            params.leftMargin = 0
            params.rightMargin = 0
            searchFrame.layoutParams = params

            searchView.isSubmitButtonEnabled = false
            searchView.clearFocus()

            mBinding.titleBar.setOnTitleBarListener(object : ClickListener {
                override fun onLeftClick(view: View?) {
                    finish()
                }

                override fun onRightClick(view: View?) {
                    // Does nothing until the adapter holds items; otherwise it opens the
                    // multi-install route with request code 1, which onActivityResult handles.
                    if (mLocalAdapter.data.isEmpty()) return
                    HomeRouter().openForResult(this@ActCloneApp, "/home/act/MutlInstall", 1)
                }
            })
        }
    }
}
