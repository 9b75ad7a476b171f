/*
 * Lets the user pick apps from the home view model's app list, filter them with a search box and
 * hand the chosen ones back to the caller as a parcelable list in the result intent. When
 * `mVMHome.appList` emits, `showSections` attaches the adapter. Search text goes either straight
 * back to the adapter or through `ViewModelCloneApp`, whose `lvSearchResultAppsMutl` results reach
 * `updateSectionList`. Plus and minus taps change each section's count and enable the add button.
 * The button, or a section select, runs `collectSelectedApps`, which resets counts and finishes
 * with `RESULT_OK`; the title bar's left click resets counts and finishes without setting a
 * result.
 */
package com.fenrania.module.home.ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.lifecycleScope
import cn.renlenor.fcore.extension.observeLiveData
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.CacheDiskStaticUtils
import com.fenrania.and.libapp.app.FApp1
import com.fenrania.and.libapp.entiy.EntityVAppInfo
import com.fenrania.and.libapp.util2.CurrentActivityHolder
import com.fenrania.and.libapp.ui.FBaseMutlLanguage
import com.fenrania.and.libapp.view.ClickListener
import com.fenrania.module.home.R
import com.fenrania.module.home.binding.ActHomeMutlAddBinding
import com.fenrania.module.home.entiy.VAppAddSection
import com.fenrania.module.home.ext.vmsActivity
import com.fenrania.module.home.viewmodel.ViewModelCloneApp
import com.fenrania.module.home.viewmodel.ViewModelHome
import com.fenrania.module.home.adapter.AddSectionAdapter
import com.fenrania.module.home.view.adapter.decoration.FDecorationXY
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import app.log.Toaster

@Route(path = "/home/act/MutlInstall")
class ActMutlInstall : FBaseMutlLanguage() {

    /**
     * Scoped to this activity; it runs the filtering and publishes the results to
     * `lvSearchResultAppsMutl`.
     */
    val mViewModelMutlInstall: ViewModelCloneApp by viewModels()

    val mVMHome: ViewModelHome by vmsActivity {
        // Uses the activity from `FApp1`, or else the holder's current activity; the `!!` throws a
        // NullPointerException when both are null.
        FApp1.getInstance().getActivity() ?: CurrentActivityHolder.instance.currentActivity!!
    }

    val mBinding: ActHomeMutlAddBinding by lazy {
        ActHomeMutlAddBinding.inflate(layoutInflater)
    }

    // 创建适配器
    val mLocalAdapter: AddSectionAdapter by lazy {
        AddSectionAdapter().apply {
            mActionListener = object : AddSectionAdapter.SectionActionListener {
                override fun onAdd(section: VAppAddSection, position: Int) {

                    // `isToMaxCount`, `selectVapps` and `updateSelection` are members of the
                    // adapter, since this listener is built inside its `apply`.
                    if (isToMaxCount) {
                        Toaster.print(resources.getString(R.string.str_home_mutl_add_tip_max))
                        return
                    }

                    // Each section's count stops at 9: a count of 8 becomes 9, while a count of 9
                    // stays unchanged and `updateSelection` is skipped.
                    if (section.count < 9) {

                        section.count = section.count + 1

                        if (section.count == 1) {
                        }

                        updateSelection(section, true, position)
                    }

                    // This runs even when the cap blocked the increment, so the button state
                    // always reflects the adapter's current selection.
                    mBinding.btnHomeMutlAdd.isEnabled = selectVapps.isNotEmpty()
                }

                override fun onMinus(section: VAppAddSection, position: Int) {

                    // The count never drops below 0, so a minus tap at 0 changes nothing.
                    if (section.count > 0) {

                        section.count = section.count - 1

                        if (section.count == 0) {
                        }

                        updateSelection(section, false, position)
                    }

                    mBinding.btnHomeMutlAdd.isEnabled = selectVapps.isNotEmpty()
                }

                override fun onSelect(section: VAppAddSection, position: Int) {
                    // Ignores the tapped section and position and finishes at once with everything
                    // currently in `selectVapps`.
                    collectSelectedApps(selectVapps)
                }
            }
        }
    }

    private fun prepareData() {
    }

    /**
     * Every section's count is reset to 0, but only sections whose `appInfo` is an
     * `EntityVAppInfo` go into the result. Those keep their list order and get `isShowName` set.
     */
    private fun collectSelectedApps(vAppAddSections: ArrayList<VAppAddSection>) {
        val result = ArrayList<EntityVAppInfo>()

        vAppAddSections.forEach { section ->

            section.count = 0

            if (section.appInfo is EntityVAppInfo) {
                (section.appInfo as EntityVAppInfo).let {
                    it.isShowName = true
                    result.add(it)
                }

                // The icon is cached only when the cache has none for this package.
                CacheDiskStaticUtils.getDrawable((section.appInfo as EntityVAppInfo).packageName) ?: run {
                    CacheDiskStaticUtils.put(
                        (section.appInfo as EntityVAppInfo).packageName,
                        (section.appInfo as EntityVAppInfo).iconRemote
                    )
                }
            }

        }

        // Finishes even when the result list is empty.
        finishWithResult(result)
    }

    private fun updateSectionList(list: List<VAppAddSection>?) {

        // Only an empty list hides the list view; a null list keeps it visible and is passed to
        // `setList` as null.
        if (list != null && list.size == 0) {
            mBinding.homeMutlAddRvLocal.visibility = View.INVISIBLE
        } else {
            mBinding.homeMutlAddRvLocal.visibility = View.VISIBLE
        }

        mLocalAdapter.setList(list)
    }

    // 添加初始化逻辑
    private fun initData() {
        loadData()
    }

    private fun loadData() {
    }

    private fun addVirtualApp(virtualAppInfo: EntityVAppInfo) {
        // 检查虚拟空间限制
        if (virtualAppInfo.getCloneCount() + 1 > 9999) {
            Toaster.print(decode(ENCODED_STRINGS, 0, 14, 3209))
        } else {
            finishWithApp(virtualAppInfo)
        }
    }

    private fun showSections(data: List<VAppAddSection>?) {

        // An empty list returns here, so the adapter is attached to the list view only once
        // `appList` has data.
        if (data?.size!! <= 0) return

        mLocalAdapter.setList(data)

        mBinding.homeMutlAddRvLocal.apply {
            adapter = mLocalAdapter
            addItemDecoration(FDecorationXY(14))
        }
    }

    /**
     * Replaces the adapter's backing list in place and redraws every row; an empty or null input
     * clears the rows but leaves the visibility as it was.
     */
    fun setSectionModels(models: List<VAppAddSection?>?) {
        if (models.isNullOrEmpty()) {
            mLocalAdapter.data.clear()
            mLocalAdapter.notifyDataSetChanged()
        } else {
            mLocalAdapter.data.clear()
            mLocalAdapter.data.addAll(models as MutableList<VAppAddSection>)
            mLocalAdapter.notifyDataSetChanged()

            mBinding.homeMutlAddRvLocal.visibility = View.VISIBLE
        }
    }

    private fun filterSections(filterFlag: String) {
        if (TextUtils.isEmpty(filterFlag)) {
            // An empty filter restores the full `appList`, provided it has items.
            if (mVMHome.appList.value.isNullOrEmpty().not()) {
                setSectionModels(mVMHome.appList.value)
            }
        } else {
            // Passes a copy of the app list; the filtered sections come back through
            // `lvSearchResultAppsMutl`.
            mViewModelMutlInstall.filterAllVAppInfoMutl(mVMHome.appList.value.orEmpty().toMutableList(), filterFlag)
        }
    }

    private fun finishWithApp(virtualAppInfo: EntityVAppInfo) {
        finishWithResult(ArrayList<EntityVAppInfo>().apply { add(virtualAppInfo) })
    }

    /**
     * The caller must read the list with the same decoded key that is used for the extra here.
     */
    private fun finishWithResult(virtualAppInfos: ArrayList<EntityVAppInfo>) {
        setResult(
            Activity.RESULT_OK,
            Intent().apply {
                putParcelableArrayListExtra(decode(ENCODED_STRINGS, 14, 18, 10436), virtualAppInfos)
            })
        finish()
    }

    /**
     * The full list goes to `showSections` and search results go to `updateSectionList`, so each
     * data source drives its own path.
     */
    override fun observeViewModels(savedInstanceState: Bundle?) {
        // 观察 ViewModel 数据更新
        observeLiveData(mVMHome.appList) {
            showSections(it)
        }

        observeLiveData(mViewModelMutlInstall.lvSearchResultAppsMutl) {
            updateSectionList(it)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {

        setContentView(mBinding.root)

        // 添加初始化逻辑
        lifecycleScope.launch(Dispatchers.Main) {
            // `loadData` has an empty body, so this coroutine does no work yet.
            initData()
        }

        lifecycleScope.launch(Dispatchers.Main) {

            mBinding.homeMutlAddSearchView.apply {
                setOnQueryTextListener(object :
                    SearchView.OnQueryTextListener {

                    // 处理提交查询的回调方法
                    override fun onQueryTextSubmit(query: String?): Boolean {
                        // Returning false leaves submit handling to the SearchView's default
                        // behaviour.
                        return false
                    }

                    // 处理查询文本变化时的回调
                    override fun onQueryTextChange(newText: String?): Boolean {

                        // Filtering is skipped until `appList` has a value. Because this runs
                        // inside `apply` on the SearchView, `query` is the view's current query
                        // property rather than `newText`, and it is trimmed before filtering.
                        if (mVMHome.appList.value != null) {
                            filterSections(query.toString().trim())
                        }

                        return false
                    }
                })

                queryHint = resources.getString(R.string.str_home_add_search_hint)

                // 添加样式配置
                val searchEditText = findViewById<SearchView.SearchAutoComplete>(R.id.search_src_text)
                // `Color.parseColor` throws IllegalArgumentException if the decoded text is not a
                // valid colour string.
                searchEditText.setHintTextColor(
                    Color.parseColor(decode(ENCODED_VIEW_STRINGS, 0, 7, 27455))
                )
                searchEditText.setTextColor(Color.parseColor(decode(ENCODED_VIEW_STRINGS, 7, 14, 27620)))
                searchEditText.textSize = 14f

                // 调整布局
                val searchPlate = findViewById<View>(R.id.search_edit_frame)
                // Casts to `MarginLayoutParams` so the search field's left and right margins can
                // be set to zero.
                val params = searchPlate.layoutParams as ViewGroup.MarginLayoutParams
                params.leftMargin = 0
                params.rightMargin = 0
                searchPlate.layoutParams = params

                // 禁用不必要的按钮
                isSubmitButtonEnabled = false

                // Keeps the search field from holding focus when the screen opens.
                clearFocus()

            }

            mBinding.homeMutlAddTitlebar.setOnTitleBarListener(
                object :
                    ClickListener {
                    override fun onLeftClick(view: View?) {
                        // Resets the counts so the shared sections are not left selected, then
                        // finishes without `setResult`, so the caller receives `RESULT_CANCELED`.
                        mLocalAdapter.selectVapps.forEach {
                            it.count = 0
                        }
                        finish()
                    }
                })


            mBinding.btnHomeMutlAdd.setOnClickListener {

                // Hands the adapter's `selectVapps` to `collectSelectedApps`, which resets the
                // counts and returns the apps.
                collectSelectedApps(mLocalAdapter.selectVapps)
            }
        }


    }

    private fun onStatusChanged(status: Any?) {
    }

    companion object {
        /**
         * Read as two slices: `0 until 14` for the toast text and `14 until 18` for the result
         * extra key, each with its own key.
         */
        private val ENCODED_STRINGS = shortArrayOf(
            28216, 26560, -3195, 27529, 21907, 24946, 24105, 3248, 3248, 3248, 3248, 17059, 24207,
            -32222, 10400, 10405, 10416, 10405
        )

        /**
         * Holds two 7-element slices, `0 until 7` and `7 until 14`, used for the hint colour and
         * the text colour.
         */
        private val ENCODED_VIEW_STRINGS = shortArrayOf(
            27420, 27518, 27402, 27517, 27407, 27515, 27402, 27591, 27602, 27612, 27552, 27603, 27559, 27553
        )

        // Decodes a range of an encoded array by XOR with the given key
        private fun decode(data: ShortArray, start: Int, end: Int, key: Int): String {
            // `end` is exclusive, so the result has `end - start` characters. Each short is
            // sign-extended by `toInt` before the XOR and then cut back to 16 bits by `toChar`.
            val chars = CharArray(end - start)
            for (index in 0 until end - start) {
                chars[index] = (data[start + index].toInt() xor key).toChar()
            }
            return String(chars)
        }
    }
}
