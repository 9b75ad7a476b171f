/*
 * Lists the languages from two index-aligned string arrays and switches the app to the one tapped.
 * initData builds one UserLanguage per name and marks the one whose tag equals the language held
 * in ViewModelHome.mSetLanguage. A tap moves the mark, publishes the new Locale on mSetLanguage
 * and applies it with LanguageUtils.
 */
package com.fenrania.module.home.ui.activity

import android.os.Bundle
import android.view.View
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.LanguageUtils
import com.fenrania.and.libapp.app.FApp1
import com.fenrania.and.libapp.ui.FBaseMutlLanguage
import com.fenrania.and.libapp.view.ClickListener
import com.fenrania.module.home.R
import com.fenrania.module.home.adapter.UserLanguageAdapter
import com.fenrania.module.home.binding.AcHomeSettingLaugageBinding
import com.fenrania.module.home.entiy.UserLanguage
import com.fenrania.module.home.viewmodel.ViewModelHome
import java.util.Locale

/**
 * Language (TABLE_PATH_ACT_SETTING_LAUNGAGE): the chosen language is stored and applied, and the
 * home's screens re-bind through [ViewModelHome.mSetLanguage].
 */
class ActUserSettingLanguage : FBaseMutlLanguage() {

    val mBinding: AcHomeSettingLaugageBinding by lazy { AcHomeSettingLaugageBinding.inflate(layoutInflater) }

    /**
     * Shared with FApp1's current activity, so a value set on mSetLanguage reaches that view
     * model's observers.
     */
    val vmHome: ViewModelHome by run {
        val activity: ComponentActivity = FApp1.getInstance().getActivity()!!
        ViewModelLazy(ViewModelHome::class, { activity.viewModelStore }, { activity.defaultViewModelProviderFactory })
    }

    val mAdapter = UserLanguageAdapter()

    override fun initView(savedInstanceState: Bundle?) {
        setContentView(mBinding.root)
        mBinding.homeSettingLangTitlebar.setOnTitleBarListener(object : ClickListener {
            override fun onLeftClick(view: View?) {
                finish()
            }
        })
        mBinding.homeSettingLaugageRv.layoutManager = LinearLayoutManager(this)
        mBinding.homeSettingLaugageRv.adapter = mAdapter
        mAdapter.setOnItemClickListener { _, _, position -> choose(mAdapter.getItem(position)) }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Names and tags are read by the same index, so both arrays must be in the same order; a
        // tags array shorter than names throws while mapping.
        val names = resources.getStringArray(R.array.me_language_names)
        val tags = resources.getStringArray(R.array.me_language_tags)
        // Only the Locale's language part is compared; for example, a stored Locale("en") gives
        // "en", which matches a tag of "en".
        val current = vmHome.mSetLanguage.value?.language
        mAdapter.setList(names.indices.map { UserLanguage(names[it], Locale(tags[it]), tags[it] == current) })
    }

    private fun choose(item: UserLanguage) {
        // Afterwards exactly the tapped item is selected; the whole list redraws because any row
        // may have lost its mark.
        mAdapter.data.forEach { it.isSelected = it == item }
        mAdapter.notifyDataSetChanged()
        // setValue is main-thread only, and the click handler runs there; observers such as the
        // home tab then re-read their texts.
        vmHome.mSetLanguage.value = item.locale
        LanguageUtils.applyLanguage(item.locale)
    }
}
