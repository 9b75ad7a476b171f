package com.fenrania.module.home.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.core.viewmodel.BaseViewModel
import app.log.Toaster
import com.fenrania.and.libapp.entiy.EntityVAppInfo
import com.fenrania.and.libapp.entiy.User
import com.fenrania.and.libapp.util.buildUserInfo
import com.fenrania.module.home.repository.repo.RepoHome
import java.util.Locale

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
    /** The app's language; the Me tab re-binds when it changes. */
    val mSetLanguage: MutableLiveData<Locale> by lazy(LocaleLiveDataFactory)

    /** Asks the server whether a newer version is out; the answer is logged. */
    fun checkUpdate() {
        doNetRun(block = { repository.checkUpdate(buildUserInfo()) }, success = CheckUpdateLogger(), failed = CheckUpdateIntLogger())
    }

    /** Logs out: the user and the VIP state go, and the stored user with them. */
    fun logout() = handleUserInfoResult(true, false, false, 0, "")

    /** Deletes the account on the server; once it is gone, logs out and runs [done]. */
    fun deleteAccount(done: () -> Unit) {
        doNetRun(
            block = { repository.deleteAccount(buildUserInfo()) },
            success = { _, _, _ -> logout(); done() },
            failed = { _, msg -> Toaster.print(msg) },
        )
    }

    /** Sends written feedback of the given type (the rating dialog's is 1); [done] runs once it is sent. */
    fun submitFeedback(content: String, type: Int, done: () -> Unit = {}) {
        doNetRun(block = { submitNoFile(type, content) }, success = { _, _, _ -> done() }, failed = { _, msg -> Toaster.print(msg) })
    }
    // endregion

    private companion object {
        const val TOKEN = "token"
    }
}
