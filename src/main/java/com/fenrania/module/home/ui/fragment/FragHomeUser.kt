/*
 * Builds the Me tab from its data-binding class and wires every tap; the fragment keeps no state
 * of its own. The activity-scoped ViewModelHome is bound into the layout, so the user fields
 * follow its userInfo. Each row either asks a new HomeRouter to open a screen by its table path
 * or, for the permission row, shows a message dialog whose confirm listener is ActMain's.
 */
package com.fenrania.module.home.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.fenrania.module.home.R
import com.fenrania.module.home.binding.FragHomeUserBinding
import com.fenrania.module.home.ui.activity.ActMain
import com.fenrania.module.home.ui.dialog.DialogCommonMessage
import com.fenrania.module.home.viewmodel.ViewModelHome
import com.fenrania.proxy.home.navigation.HomeRouter
import com.fenrania.proxy.home.table.TABLE_PATH_ACT_CALL_BACK
import com.fenrania.proxy.home.table.TABLE_PATH_ACT_SETTING
import com.fenrania.proxy.home.table.TABLE_PATH_ACT_SETTING_LAUNGAGE
import com.fenrania.proxy.home.table.TABLE_PATH_ACT_SETTING_VIP
import com.fenrania.proxy.login.router.LoginRouter

/**
 * The Me tab: the user's avatar, nickname and VIP state (bound by [FragHomeUserBinding]), and the
 * rows that open the VIP, language, feedback and settings screens, and the one that asks all-files
 * access for the clones. A visitor taps the avatar or nickname to log in.
 */
class FragHomeUser : Fragment() {

    /**
     * Scoped to the activity, so the tab shares the one ViewModelHome instance that the activity
     * and its other fragments use.
     */
    private val viewModel: ViewModelHome by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragHomeUserBinding.inflate(inflater, container, false)
        // Without the view's lifecycle owner, the LiveData bound in the layout would not push
        // updates into the views.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        binding.btnHomeUserVip.setOnClickListener { HomeRouter().openPath(TABLE_PATH_ACT_SETTING_VIP) }
        binding.tvHomeUserNickDesc.setOnClickListener { HomeRouter().openPath(TABLE_PATH_ACT_SETTING_VIP) }
        binding.homeUserLlLanguage.setOnClickListener { HomeRouter().openPath(TABLE_PATH_ACT_SETTING_LAUNGAGE) }
        binding.homeUserLlCallback.setOnClickListener { HomeRouter().openPath(TABLE_PATH_ACT_CALL_BACK) }
        binding.homeUserLlSetting.setOnClickListener { HomeRouter().openPath(TABLE_PATH_ACT_SETTING) }
        binding.homeUserLlPermission.setOnClickListener {
            val ask = DialogCommonMessage()
            ask.title = getString(R.string.str_home_user_permission_title)
            ask.message = getString(R.string.str_home_all_files_content)
            // requireActivity must be an ActMain or this cast throws; the listener gets the dialog
            // itself along with the activity.
            ask.listener = ActMain.DialogConfirmListener(requireActivity() as ActMain, true, ask)
            ask.show(parentFragmentManager, null)
        }
        // Any userType other than 2 opens the login, and so does a user that has not loaded yet,
        // since null is not 2.
        val login = View.OnClickListener { if (viewModel.userInfo.value?.userType != 2) LoginRouter().navigateToLogin(requireActivity()) }
        binding.ivHomeUserAvator.setOnClickListener(login)
        binding.tvHomeUserNick.setOnClickListener(login)
        return binding.root
    }
}
