/*
 * Builds and filters the app lists shown on a home screen, publishing each result through its own
 * LiveData field. getAppList asks RepoCloneApp for the local apps and a hot-app result. It turns
 * the hot entries into a titled section placed ahead of the local apps, stores the hot list as
 * JSON in MmkvStore, and sets both lists on the main dispatcher. The three filter methods take a
 * list from the caller, do the matching in doAsyncRun's ioBlock and post the outcome from
 * resultBlock, each to a separate LiveData. Two of them match package-name substrings over
 * sectioned lists, and the third compares pinyin forms of a flat list.
 */
package com.fenrania.module.home.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.core.result.ApiResult
import app.log.Toaster
import app.core.viewmodel.BaseViewModel
import app.settings.MmkvStore
import com.google.gson.Gson
import com.fenrania.and.libapp.app.FApp1
import com.fenrania.and.libapp.entiy.EntityVAppInfo
import com.fenrania.and.libapp.util.buildUserInfo
import com.fenrania.module.home.R
import com.fenrania.module.home.cache.dismissDialogIfShown
import com.fenrania.module.home.cache.showHomeView
import com.fenrania.module.home.entiy.HomeData
import com.fenrania.module.home.entiy.VAppAddSection
import com.fenrania.module.home.entiy.HomeItem
import com.fenrania.module.home.repository.repo.RepoCloneApp
import net.sourceforge.pinyin4j.PinyinHelper
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ViewModelCloneApp  : BaseViewModel() {

    //*on home UI state
    val lvHome by lazy {
        MutableLiveData<Any>()
    }

    /**
     * Created on first use and then shared by every getAppList call on this ViewModel.
     */
    val mRepoCloneApp by lazy { RepoCloneApp() }

    //hot apps
    val lvHotApps by lazy {
        // Receives only the hot section (title plus entries) from getAppList, set on the main
        // dispatcher.
        MutableLiveData<MutableList<VAppAddSection>>()
    }

    //search result
    val lvSearchResultApps by lazy {
        // Written by filterAllVAppInfo, first directly in startBlock and then by postValue of the
        // filtered list.
        MutableLiveData<MutableList<VAppAddSection>>()
    }

    // search result L
    val lvSearchResultAppsL by lazy {
        MutableLiveData<MutableList<EntityVAppInfo>>()
    }

    // search result Multiple
    val lvSearchResultAppsMutl by lazy {
        MutableLiveData<MutableList<VAppAddSection>>()
    }



    /**
     * Titles always pass through, so a section title stays even when none of its entries match.
     * Example with filter "c" over [title, a.b with icon, c.d without icon]: the title is kept,
     * a.b fails the substring test and c.d matches, giving [title, c.d]. With an empty filter the
     * same input keeps all three, because entries with an icon pass directly and contains("") is
     * true for any non-empty package name.
     */
    fun filterAllVAppInfo(originalList: MutableList<VAppAddSection>, filterFlag: String) {
        // startBlock assigns with .value, which LiveData allows only on the main thread; the list
        // posted later from resultBlock replaces whatever startBlock set.
        doAsyncRun(startBlock = {
            // clearResult
            if (originalList.isEmpty()) lvSearchResultApps.value = ArrayList()
            // if no filter string, return all
            if (TextUtils.isEmpty(filterFlag)) lvSearchResultApps.value = originalList
        }, ioBlock = {
            val length = originalList.size
            val filteredList: MutableList<VAppAddSection> = arrayListOf()

            for (i in 0 until length) {
                if (originalList[i].isTitle) {
                    filteredList.add(originalList[i])
                } else {
                    // The cast throws ClassCastException if a non-title section carries anything
                    // other than an EntityVAppInfo.
                    val item = originalList[i].content as EntityVAppInfo
                    val icon = item.appIcon
                    // with no filter string, keep items whose appIcon is not empty
                    if (icon != null && icon.isNotEmpty() && TextUtils.isEmpty(filterFlag)) {
                        filteredList.add(originalList[i])
                        continue
                    } else {
                        val packageName = item.packageName
                        // Entries with a null or empty package name are dropped here, which also
                        // keeps the !! below from failing.
                        if (TextUtils.isEmpty(packageName)) continue
                        // With a filter string, every item goes through the package-name
                        // match; the one decoded package name is dropped outright.
                        if (packageName == decodeChars(filterByNameChars, 31295)) continue
                        if (packageName!!.contains(filterFlag)) filteredList.add(originalList[i])
                    }
                }
            }
            filteredList
        }, resultBlock = {
            lvSearchResultApps.postValue(it)
        })
    }

    /**
     * Works on a flat list with no titles. A non-empty filter keeps only entries whose converted
     * package name contains the converted filter and that are not the one excluded package. An
     * empty filter hands back the input list itself.
     */
    fun filterAllVAppInfoL(list: MutableList<EntityVAppInfo>, filterFlag: String) {
        doAsyncRun(startBlock = {
            // clearResult
            if (list.isEmpty()) lvSearchResultAppsL.value = ArrayList()
        }, ioBlock = {
            if (!TextUtils.isEmpty(filterFlag)) {
                val newList = ArrayList<EntityVAppInfo>()
                list.forEach {
                    // Both strings go through pinyin4j with the final argument true, which keeps
                    // non-Chinese characters, so ASCII package names compare as they are while
                    // Chinese characters become pinyin.
                    val pname = PinyinHelper.toHanYuPinyinString(it.packageName, HanyuPinyinOutputFormat(), "", true)
                    val filterF = PinyinHelper.toHanYuPinyinString(filterFlag, HanyuPinyinOutputFormat(), "", true)
                    // 是否匹配
                    val isMatch = pname.contains(filterF)
                    // 是否过滤app
                    val isFilterF = it.packageName == decodeChars(filterByFlagChars, 26902)
                    // add to new List
                    if (isMatch && (!isFilterF)) {
                        newList.add(it)
                    }
                }
                newList.toMutableList()
            } else {
                list
            }
        }, resultBlock = {
            lvSearchResultAppsL.postValue(it)
        })
    }

    /**
     * search apps by filter string
     */
    fun filterAllVAppInfoMutl(originalList: MutableList<VAppAddSection>, filterFlag: String) {
        // Same matching rules as filterAllVAppInfo, but with its own excluded package and its own
        // LiveData, so the two searches never overwrite each other's results.
        doAsyncRun(startBlock = {
            // clearResult
            if (originalList.isEmpty()) lvSearchResultAppsMutl.value = ArrayList()
            // if no filter string, return all
            if (TextUtils.isEmpty(filterFlag)) lvSearchResultAppsMutl.value = originalList
        }, ioBlock = {
            val length = originalList.size
            val filteredList: MutableList<VAppAddSection> = arrayListOf()
            for (i in 0 until length) {
                if (originalList[i].isTitle) {
                    filteredList.add(originalList[i])
                } else {
                    val item = originalList[i].content as EntityVAppInfo
                    val icon = item.appIcon
                    // with no filter string, keep items whose appIcon is not empty
                    if (icon != null && icon.isNotEmpty() && TextUtils.isEmpty(filterFlag)) {
                        filteredList.add(originalList[i])
                        continue
                    } else {
                        val packageName = item.packageName
                        if (TextUtils.isEmpty(packageName)) continue
                        if (packageName == decodeChars(filterMutlByNameChars, 22992)) continue
                        if (packageName!!.contains(filterFlag)) filteredList.add(originalList[i])
                    }
                }
            }
            filteredList
        }, resultBlock = {
            lvSearchResultAppsMutl.postValue(it)
        })

    }

    /**
     * load app list and hot app list
     * @param mHomeListData home head app list
     * @param mHomeListAdd home all app list
     */
    fun getAppList(needLocal: Boolean, mHomeListData: MutableLiveData<MutableList<EntityVAppInfo>>, mHomeListAdd: MutableLiveData<MutableList<VAppAddSection>>, packageInfos: MutableList<String>, isShowLoading: Boolean = true) {
        // The loading view is shown on the caller's thread before any loading starts.
        if (isShowLoading) {
            showHomeView()
        }

        //热门应用
        val hotApps: MutableList<VAppAddSection> = arrayListOf()
        //全部应用
        val homeListAll: MutableList<VAppAddSection> = arrayListOf()
        //可供配置的Install应用
        val listNone: MutableList<EntityVAppInfo> = arrayListOf()
        //热门app list
        val hotList: MutableList<EntityVAppInfo> = arrayListOf()

        // All loading runs on the IO dispatcher, and the local lists declared above are filled
        // only inside this coroutine.
        viewModelScope.launch(Dispatchers.IO) {
            val userInfoMapper = buildUserInfo()
            // 数据
            var homeData: HomeData
            // homeListAll goes to the repository as an argument and is also filled here
            // afterwards.
            mRepoCloneApp.loadAppList(userInfoMapper, packageInfos, homeListAll, needLocal, true).apply {
                homeData = this
            }
            // localAll must be non-null; otherwise the !! throws and ends the coroutine before any
            // LiveData is set.
            listNone.addAll(homeData.localAll!!)
            // the device's apps follow the hot apps in the list
            homeListAll.addAll(listNone.map { VAppAddSection(it) })
            if (homeData.addHot != null) {
                // Only a Success with a non-empty list adds the hot section. A Failure shows a
                // network-error toast, and a null addHot or empty data leaves only the local apps.
                if (homeData.addHot is ApiResult.Success) {
                    //获取app list
                    val appDatas = (homeData.addHot as ApiResult.Success<List<HomeItem>?>).data
                    if (appDatas != null && appDatas.isNotEmpty()) {
                        try {
                            for ((index, info) in appDatas.withIndex()) {
                                val entityVAppInfo = EntityVAppInfo()
                                entityVAppInfo.packageName = info.packageName
                                entityVAppInfo.appName = info.appName
                                entityVAppInfo.appIcon = info.appIcon
                                entityVAppInfo.version = info.version
                                // Only a hot value of exactly 1 marks an entry as hot, and every
                                // entry built here starts as not installed.
                                entityVAppInfo.isHot = info.hot == 1//HOT
                                entityVAppInfo.isInstalled = false//默认未安装
                                entityVAppInfo.downUrl = info.downUrl

                                // The title is added once, before the first entry, so two hot apps
                                // give [title, hot1, hot2].
                                if (index == 0) {
                                    // add title
                                    val sectionTitle = VAppAddSection.SectionTitle(
                                        FApp1.getInstance().resources.getString(R.string.str_home_search_hot_title),
                                        0,
                                        true)
                                    hotApps.add(VAppAddSection(sectionTitle))
                                }
                                //add item
                                hotApps.add(VAppAddSection(entityVAppInfo, 0, true, true))
                                // hotList keeps the bare entries without the title, and it is what
                                // gets serialized to JSON below.
                                hotList.add(entityVAppInfo)
                            }
                            //添加热门应用
                            homeListAll.addAll(0, hotApps)
                            // LiveData.value may be set only on the main thread, hence the nested
                            // launch on Dispatchers.Main.
                            viewModelScope.launch(Dispatchers.Main) {
                                // hot apps
                                lvHotApps.value = hotApps
                            }
                            //存储一份
                            MmkvStore.getInstance().putString(
                                decodeChars(getAppListChars, 23957),
                                Gson().toJson(hotList))
                        } catch (e: Exception) {
                            // An exception while building or storing the hot section is only
                            // printed; the lists filled so far are still set below.
                            e.printStackTrace()
                        }
                    }
                } else if (homeData.addHot is ApiResult.Failure) {
                    Toaster.print(FApp1.getInstance().resources.getString(R.string.str_home_network_error))
                }
            }
            // Runs whether or not hot apps loaded. With two hot apps and three local ones,
            // mHomeListAdd gets [title, hot1, hot2, local1, local2, local3] together with anything
            // loadAppList put there, while mHomeListData gets only the three local entries.
            viewModelScope.launch(Dispatchers.Main) {
                mHomeListAdd.value = homeListAll
                mHomeListData.value = listNone
            }
        }
        // Runs as soon as launch returns, not when the coroutine above finishes.
        if (isShowLoading) {
            dismissDialogIfShown()
        }
    }
}

// restores an obfuscated string by XOR-ing each char with the key
private fun decodeChars(chars: ShortArray, key: Int): String {
    // Each short is widened to Int, XORed with the key and narrowed back to a Char, so the output
    // has exactly one char per array element.
    val result = CharArray(chars.size)
    for (i in chars.indices) {
        result[i] = (chars[i].toInt() xor key).toChar()
    }
    return String(result)
}

/**
 * Decoded with its own key at a single call site in filterAllVAppInfo.
 */
private val filterByNameChars: ShortArray = shortArrayOf(
    6084, 10399, 9387, 3863
)

/**
 * Decoded with its own key at a single call site in filterAllVAppInfoL.
 */
private val filterByFlagChars: ShortArray = shortArrayOf(
    1261, 15286, 14210, 7230
)

/**
 * Decoded with its own key at a single call site in filterAllVAppInfoMutl.
 */
private val filterMutlByNameChars: ShortArray = shortArrayOf(
    13355, 2928, 1860, 11512
)

/**
 * Decoded in getAppList to form the MmkvStore key under which the hot-app JSON is stored.
 */
private val getAppListChars: ShortArray = shortArrayOf(
    24061, 24058, 24033, 24010, 24052, 24037, 24037, 24038
)
