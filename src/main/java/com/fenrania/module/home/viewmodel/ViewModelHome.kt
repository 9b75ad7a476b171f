package com.fenrania.module.home.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.core.viewmodel.BaseViewModel
import com.fenrania.and.libapp.entiy.EntityVAppInfo
import com.fenrania.and.libapp.entiy.User
import com.fenrania.and.libapp.util.buildUserInfo
import com.fenrania.module.home.repository.repo.RepoHome

/**
 * The home screen's view model, shared by the screens that the home opens: the user and the
 * device login.
 */
class ViewModelHome : BaseViewModel() {

    val repository = RepoHome()

    /** The user as the server last gave it; null once the login is reset. */
    internal val _userInfo = MutableLiveData<User?>()
    val userInfo: LiveData<User?> get() = _userInfo

    /** The VIP state that goes with the user; null once it is reset. */
    internal val _vipInfo = MutableLiveData<User?>()

    /** The user that the last device login stored. */
    val userLiveData: LiveData<User> by lazy(UserLiveDataFactory)

    /** Logs in as this device's visitor, with the token made from the device id. */
    fun loginByToken(token: String?) = deviceLogin(token, false)

    /**
     * Device (visitor) login: the server answers with the user, which is stored; on the way to a
     * purchase ([isPayIn]) the purchase goes on once the user is there.
     */
    fun deviceLogin(token: String?, isPayIn: Boolean, isShowLoading: Boolean = false) {
        val params = buildUserInfo()
        params[TOKEN] = token.orEmpty()
        doNetRun(
            block = { repository.loginWithNoUser(params) },
            success = { data, _, _ -> LoginWithNoUserCoroutine(isPayIn, this, isShowLoading).run(data) },
            failed = { _, _ -> LoginNoUserErrorCoroutine(isShowLoading).run() },
        )
    }

    fun onUserLoggedIn() = refreshUserInfo()

    fun loadAccountInfo() = refreshUserInfo()

    /** The clones installed in the virtual space, for the home grid. */
    val appList = MutableLiveData<MutableList<EntityVAppInfo>>()

    fun loadApps(refresh: Boolean) {
        doAsyncRun(ioBlock = { repository.getInstalledVApps() }, resultBlock = { if (refresh || appList.value == null) appList.value = it })
    }

    /** Asks the server for the stored user's current info (VIP state included). */
    fun refreshUserInfo(isPay: Boolean = false, isVipBtn: Boolean = false) {
        doNetRun(
            block = { repository.getUserInfo(buildUserInfo()) },
            success = { user, _, _ -> _userInfo.postValue(user); _vipInfo.postValue(user) },
            failed = { code, msg -> handleUserInfoResult(code == 10010 || code == 10020, isPay, isVipBtn, code, msg) },
        )
    }

    /** Uploads the push token that the app holds for this user. */
    fun fetchUserData(token: String) {
        doNetRun(block = UploadFirebaseTokenSuspend(token, this), failed = { code, msg -> UploadFirebaseTokenFailure()(null, code, msg) })
    }

    // region VIP and purchases

    // endregion

    // region Me tab: settings, language, feedback

    // endregion

    private companion object {
        const val TOKEN = "token"
    }
}
