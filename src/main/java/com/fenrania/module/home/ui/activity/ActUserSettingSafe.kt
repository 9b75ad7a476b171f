/*
 * Account security screen with a single row that deletes the account through ViewModelHome, taken
 * from FApp1's current activity's store. The screen closes only from the callback handed to
 * deleteAccount, not right after the tap.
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
import com.fenrania.module.home.binding.AcHomeSettingSecurityBinding
import com.fenrania.module.home.viewmodel.ViewModelHome

/**
 * Account security (TABLE_PATH_ACT_SETTING_SAFE): deletes the account on the server, then logs out.
 */
class ActUserSettingSafe : FBaseMutlLanguage() {

    val mBinding: AcHomeSettingSecurityBinding by lazy { AcHomeSettingSecurityBinding.inflate(layoutInflater) }

    val vmHome: ViewModelHome by run {
        val activity: ComponentActivity = FApp1.getInstance().getActivity()!!
        ViewModelLazy(ViewModelHome::class, { activity.viewModelStore }, { activity.defaultViewModelProviderFactory })
    }

    override fun initView(savedInstanceState: Bundle?) {
        setContentView(mBinding.root)
        mBinding.homeSettingSecurityTitlebar.setOnTitleBarListener(object : ClickListener {
            override fun onLeftClick(view: View?) {
                finish()
            }
        })
        mBinding.homeUserSettingLlCancellation.setSingleClick(null, false) {
            // finish sits in the callback, so the screen stays up until deleteAccount calls it.
            vmHome.deleteAccount { finish() }
        }
    }
}
