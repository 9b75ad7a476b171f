/*
 * Settings menu whose rows each start one action. About and account security open through
 * HomeRouter paths, while the update check and logout go to the home's shared view model. Each
 * click goes through setSingleClick, and logging out closes this screen right after the view model
 * is asked.
 */
package com.fenrania.module.home.ui.activity

import android.os.Bundle
import android.view.View
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelLazy
import cc.nortevex.singleclick.setSingleClick
import com.fenrania.and.libapp.app.FApp1
import com.fenrania.and.libapp.ui.FBaseMutlLanguage
import com.fenrania.and.libapp.view.ClickListener
import com.fenrania.module.home.binding.AcHomeUserSettingBinding
import com.fenrania.module.home.viewmodel.ViewModelHome
import com.fenrania.proxy.home.navigation.HomeRouter
import com.fenrania.proxy.home.table.TABLE_PATH_ACT_SETTING_ABOUT
import com.fenrania.proxy.home.table.TABLE_PATH_ACT_SETTING_SAFE

/**
 * Settings (TABLE_PATH_ACT_SETTING): About, check for update, account security, and log out.
 */
class ActUserSetting : FBaseMutlLanguage() {

    val mBinding: AcHomeUserSettingBinding by lazy { AcHomeUserSettingBinding.inflate(layoutInflater) }

    /** The home's view model, so that logging out here changes the user the home shows. */
    val vmHome: ViewModelHome by run {
        // Uses the view model store of FApp1's current activity, so this screen shares that
        // activity's ViewModelHome instead of making its own; the !! needs that activity to exist
        // when vmHome is first read.
        val activity: ComponentActivity = FApp1.getInstance().getActivity()!!
        ViewModelLazy(ViewModelHome::class, { activity.viewModelStore }, { activity.defaultViewModelProviderFactory })
    }

    override fun initView(savedInstanceState: Bundle?) {
        setContentView(mBinding.root)
        mBinding.run {
            acHomeSettingTitlebar.setOnTitleBarListener(object : ClickListener {
                override fun onLeftClick(view: View?) {
                    finish()
                }
            })
            // Each row uses setSingleClick rather than a plain click listener.
            homeUserSettingLlAbout.setSingleClick(null, false) { HomeRouter().openPath(TABLE_PATH_ACT_SETTING_ABOUT) }
            homeUserSettingLlCheckupdate.setSingleClick(null, false) { vmHome.checkUpdate() }
            homeUserSettingLlSafe.setSingleClick(null, false) { HomeRouter().openPath(TABLE_PATH_ACT_SETTING_SAFE) }
            homeUserSettingBtnQuit.setSingleClick(null, false) {
                // logout runs before finish, on a view model that outlives this screen.
                vmHome.logout()
                finish()
            }
        }
    }
}
