/*
 * Holds the home's shared state as LiveData and starts each request through BaseViewModel's
 * doNetRun, doAsyncRun and doDbRun helpers, which take a work block plus handlers for its outcome.
 * User state goes one way: a device login or refreshUserInfo asks the server, and the success
 * handler stores the user with UserSession and posts it to changeUserState and _vipInfo. Purchases
 * arrive from the BillingManager2 singleton through two forever observers that init registers and
 * onCleared removes. Clone work goes through RepoHome, and a finished install or rename reloads
 * installedApps.
 */
package com.fenrania.module.home.viewmodel

import android.content.Context
import android.content.Intent
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.core.viewmodel.BaseViewModel
import app.log.Toaster
import app.settings.MmkvStore
import cn.renlenor.fcore.extension.toResult
import com.android.billingclient.api.Purchase
import com.fenrania.and.libapp.app.FApp1
import com.fenrania.and.libapp.billing.BillingManager2
import com.fenrania.and.libapp.entiy.AppListState
import com.fenrania.and.libapp.entiy.EntityVAppInfo
import com.fenrania.and.libapp.entiy.User
import com.fenrania.and.libapp.util.buildUserInfo
import com.fenrania.and.libapp.util2.SingleLiveEvent
import com.fenrania.and.libapp.util2.UserSession
import com.fenrania.module.home.cache.dismissDialogIfShown
import com.fenrania.module.home.entiy.AlertInfo
import com.fenrania.module.home.entiy.AppItem
import com.fenrania.module.home.entiy.PhoneCategory
import com.fenrania.module.home.entiy.VAppAddSection
import com.fenrania.module.home.repository.repo.InstallVAppCoroutine
import com.fenrania.module.home.repository.repo.ModifyPhoneRepository
import com.fenrania.module.home.repository.repo.RepoHome
import com.fenrania.module.home.repository.repo.homeInstalledApps
import com.fenrania.module.home.repository.repo.loadVipInfo
import com.fenrania.module.home.ui.dialog.VipOfferDialog
import com.fenrania.renlenor.fdatabase.table.EntityDefault
import com.kongzue.dialogx.dialogs.CustomDialog
import java.util.Locale
import kotlin.jvm.internal.Ref

/**
 * The home screen's view model, shared by the screens that the home opens: the user and the
 * device login.
 */
class ViewModelHome : BaseViewModel() {

    val repository = RepoHome()

    /** The user as the server last gave it (the Me tab binds it); null once the login is reset. */
    val changeUserState = MutableLiveData<User?>()
    /**
     * A read-only view of changeUserState, so observers cannot write the user.
     */
    val userInfo: LiveData<User?> get() = changeUserState

    /** The VIP state that goes with the user; null once it is reset. */
    internal val _vipInfo = MutableLiveData<User?>()
    /**
     * Read-only view of _vipInfo, for the same reason.
     */
    val vipInfo: LiveData<User?> get() = _vipInfo

    /** The user that the last device login stored. */
    val userLiveData: LiveData<User> by lazy(UserLiveDataFactory)

    /** Logs in as this device's visitor, with the token made from the device id. */
    fun loginByToken(token: String?) = deviceLogin(token, false)

    /**
     * Device (visitor) login: the server answers with the user, which is stored; on the way to a
     * purchase ([isPayIn]) the purchase goes on once the user is there.
     */
    fun deviceLogin(token: String?, isPayIn: Boolean, isShowLoading: Boolean = false) {
        // buildUserInfo gives the shared request parameters; the token goes under "token", and a
        // null token is sent as an empty string.
        val params = buildUserInfo()
        params[TOKEN] = token.orEmpty()
        // The server's answer goes to LoginWithNoUserCoroutine together with this view model and
        // both flags; any failure runs the error coroutine, whatever its code.
        doNetRun(
            block = { repository.loginWithNoUser(params) },
            success = { data, _, _ -> LoginWithNoUserCoroutine(isPayIn, this, isShowLoading).run(data) },
            failed = { _, _ -> LoginNoUserErrorCoroutine(isShowLoading).run() },
        )
    }

    /**
     * Both entry points refresh with isPay and isVipBtn false.
     */
    fun onUserLoggedIn() = refreshUserInfo()

    fun loadAccountInfo() = refreshUserInfo()

    /** The clone list's rows (the server's hot apps, then the device's apps), for the clone screen. */
    val appList = MutableLiveData<MutableList<VAppAddSection>>()

    /** The device's apps that the clone list offers. */
    val selectedIds = MutableLiveData<MutableList<EntityVAppInfo>>()

    /** Set while the clone list loads, and when it must be loaded again. */
    val loading = MutableLiveData<Boolean>()
    val needRefresh = MutableLiveData<Boolean>()

    /** The packages the clone list leaves out: this app itself. */
    fun getSourcePackages(): MutableList<String> = mutableListOf(FApp1.getInstance().packageName)

    /** The home grid's list, as [loadApps] last built it. */
    val installedApps = MutableLiveData<AppListState>()

    /** Reads the clones from the engine, with their stored names and icons, for the home grid. */
    fun loadApps(refresh: Boolean) {
        // homeInstalledApps fills the new list in place, and the result block then publishes it
        // wrapped in an AppListState marked true.
        doAsyncRun(
            ioBlock = { mutableListOf<EntityVAppInfo>().also { repository.homeInstalledApps(false, it) } },
            resultBlock = { installedApps.value = AppListState(true, it) },
        )
    }

    /**
     * Opens a clone: once the engine runs, after [delayStart] ms, launches [pkg] for [userId]
     * (or, with no package, starts [target] in that user); a failure shows the error toast.
     */
    fun openShootOrDefault(context: Context, pkg: String?, userId: Int, target: Intent = Intent(), delayStart: Long = 0) {
        // The delay and the launch run in the io block; the rating check follows a launch that
        // succeeded, and a null error message becomes an empty toast text.
        doAsyncRun(
            startBlock = OpenShootOrDefaultSuspend(),
            ioBlock = OpenShootOrDefaultDelayed(delayStart, pkg, target, userId),
            resultBlock = { askForRatingOnce() },
            errorBlock = { shootErrorHandler(context)(it.message.orEmpty()) },
        )
    }

    /** True once, after the first clone opened: the home then asks for a rating. */
    val showCallBack = SingleLiveEvent<Boolean>()

    /**
     * The flag is written before the event fires, so the rating is asked for at most once per
     * install, even if nothing observes the event.
     */
    private fun askForRatingOnce() {
        if (MmkvStore.getInstance().getBoolean(RATING_ASKED, false)) return
        MmkvStore.getInstance().putBoolean(RATING_ASKED, true)
        showCallBack.value = true
    }

    /**
     * Asks the server for the stored user's current info (VIP state included) and stores it, so the
     * screens that read the stored user show it too.
     */
    fun refreshUserInfo(isPay: Boolean = false, isVipBtn: Boolean = false) {
        // Success stores the user and posts it to both LiveData. On failure, codes 10010 and 10020
        // pass true as the first flag, which is the same call that logout makes.
        doNetRun(
            block = { repository.getUserInfo(buildUserInfo()) },
            success = { user, _, _ -> UserSession.saveUser(user); changeUserState.postValue(user); _vipInfo.postValue(user) },
            failed = { code, msg -> handleUserInfoResult(code == 10010 || code == 10020, isPay, isVipBtn, code, msg) },
        )
    }

    /** Uploads the push token that the app holds for this user. */
    fun fetchUserData(token: String) {
        // A failure goes to UploadFirebaseTokenFailure with null data, plus the code and message.
        doNetRun(block = UploadFirebaseTokenSuspend(token, this), failed = { code, msg -> UploadFirebaseTokenFailure()(null, code, msg) })
    }

    // region VIP and purchases

    /** The VIP plans and their benefits, as the server lists them. */
    val goodsInfo = MutableLiveData<AppItem?>()

    /** A purchase once it is checked: true with the purchase when it counts, false when not. */
    val purchaseResult: SingleLiveEvent<Map<Boolean, Purchase>> by lazy(PurchaseMapFactory)

    /** A purchase the store still held: true with the purchase, to be checked in the background. */
    val restoreResult: SingleLiveEvent<Map<Boolean, Purchase>> by lazy(PurchaseMapSupplier)

    /** A purchase token: true once the server took it, false while it is still to be checked. */
    val payResult: SingleLiveEvent<Map<Boolean, String>> by lazy(StringMapSupplier)

    /** The server's limited-time offer. */
    val alertInfo = MutableLiveData<AlertInfo?>()

    /** The offer dialog built from [alertInfo]. */
    val vipGuide = MutableLiveData<CustomDialog?>()

    /** Whether the VIP screen shows its own progress. */
    val showProgress = ObservableBoolean()

    /** A purchase a billing flow ended with counts (true); the server's check of it runs in the background. */
    private val purchaseObserver = Observer<List<Purchase>> { it.forEach { p -> purchaseResult.value = mapOf(true to p); checkFailedPurchase(p) } }
    /**
     * A restored purchase is only published here; unlike a new purchase, it is not also sent to
     * checkFailedPurchase.
     */
    private val restoreObserver = Observer<List<Purchase>> { it.forEach { p -> restoreResult.value = mapOf(true to p) } }

    /**
     * observeForever has no lifecycle owner, so both observers stay on the singleton until
     * onCleared removes them; each registration here needs its removal there.
     */
    init {
        BillingManager2.getInstance().purchases.observeForever(purchaseObserver)
        BillingManager2.getInstance().restoredPurchases.observeForever(restoreObserver)
    }

    /**
     * The observers are removed before the base class clears, so no purchase reaches this view
     * model after it is gone.
     */
    override fun onCleared() {
        BillingManager2.getInstance().purchases.removeObserver(purchaseObserver)
        BillingManager2.getInstance().restoredPurchases.removeObserver(restoreObserver)
        super.onCleared()
    }

    /** Loads the VIP plans; [failed] runs when the server can't be reached. */
    fun getGoodsList(failed: () -> Unit = {}) {
        // toResult turns the repository's answer into the result doNetRun expects; a failure calls
        // the caller's lambda and drops the code and message.
        doNetRun(
            block = { repository.loadVipInfo(buildUserInfo()).toResult() },
            success = { data, _, _ -> goodsInfo.postValue(data) },
            failed = { _, _ -> failed() },
        )
    }

    /** Loads the server's limited-time offer and builds its dialog. */
    fun getCommonDialog() {
        // No failure handler is passed. The dialog is built only for a non-null offer, but
        // alertInfo takes the answer as it is, null included.
        doNetRun(
            block = { repository.getCommonDialog(buildUserInfo()) },
            success = { data, _, _ ->
                if (data != null) vipGuide.value = VipOfferDialog.build(data)
                alertInfo.value = data
            },
        )
    }

    /** Refreshes the user after a purchase, so the VIP state the server now holds shows. */
    fun getSubsUserInfo(isPay: Boolean) = refreshUserInfo(isPay)

    /** A purchase the server has not taken yet: its token goes to the background check. */
    fun checkFailedPurchase(purchase: Purchase) {
        // The false key marks the token as not yet accepted; payResult is a single event, so each
        // token is delivered once.
        payResult.value = mapOf(false to purchase.purchaseToken)
    }

    // endregion

    // region hot apps from the server

    /** A hot app whose download the user confirmed; the home downloads it. */
    val downloadLive = SingleLiveEvent<EntityVAppInfo>()

    /**
     * Clones a hot app from the clone screen: from its copy on the device or its downloaded file,
     * and otherwise after the user confirms its download. The grid reloads once it is installed; a
     * failed install shows the error toast.
     */
    fun installRemoteApp(entity: EntityVAppInfo) {
        // The io block writes the clone's user id and the outcome into these holders, and the
        // result block reads them after it. success starts false, so a run that never sets it
        // skips the reload.
        val userId = Ref.IntRef()
        val success = Ref.ObjectRef<Boolean>().apply { element = false }
        doAsyncRun(
            startBlock = InstallRemoteAppSuspend(),
            ioBlock = { repository.InstallVAppCoroutine(entity, userId, success, selectedIds.value, downloadLive) },
            resultBlock = {
                if (success.element) {
                    // On success the open dialog closes first, then the install is reported in
                    // viewModelScope, then the grid reloads.
                    dismissDialogIfShown()
                    InstallRemoteAppInfoReport(entity)(viewModelScope)
                    loadApps(refresh = true)
                }
            },
            errorBlock = { InstallErrorCoroutine().run(it) },
        )
    }

    /** The hot app is downloaded to the file [key], where [installRemoteApp] now finds it. */
    fun installDownloadedApp(key: String, info: EntityVAppInfo) = installRemoteApp(info)
    // endregion

    // region per-clone menu

    /** A clone whose removal the user confirmed; the home then uninstalls it. */
    val removeApp = SingleLiveEvent<EntityVAppInfo>()

    /** A clone that was uninstalled. */
    val deletedApp = MutableLiveData<EntityVAppInfo>()

    /** Uninstalls the clone from the engine and drops what is stored for it; a toast says how it went. */
    fun deleteApp(context: Context, data: EntityVAppInfo) =
        doDbRun(block = deleteAppContinuation(data), success = uninstallSuccessHandler(context, data), failed = shootErrorHandler(context))
    /** The clone whose fake device model is being chosen. */
    var phoneApp: EntityVAppInfo? = null

    /** The brands and phones a clone can pose as, from the server. */
    val phoneCategory = MutableLiveData<PhoneCategory?>()

    /**
     * Each call makes a new ModifyPhoneRepository; the answer is posted to phoneCategory, and a
     * failure toasts its message.
     */
    fun loadPhoneCategory() {
        doNetRun(block = { ModifyPhoneRepository().getTheModifyData() }, success = { data, _, _ -> phoneCategory.postValue(data) }, failed = { _, msg -> Toaster.print(msg) })
    }

    /**
     * Stores the clone's own name and icon (null: the app's own) and reloads the grid; a toast
     * says how it went.
     */
    fun updateOneApp(entity: EntityDefault, sucessMsg: String, failedMsg: String) = doDbRun(
        block = { repository.insertOneAppData(entity) },
        success = { UpdateOneAppSuccessAction(sucessMsg)(Unit); loadApps(refresh = true) },
        failed = { UpdateOneAppFailureAction(failedMsg)(it) },
        complete = { UpdateOneAppEmptyAction()() },
    )
    // endregion

    // region Me tab: settings, language, feedback
    /** The app's language; the Me tab re-binds when it changes. */
    val mSetLanguage: MutableLiveData<Locale> by lazy(LocaleLiveDataFactory)

    /** Asks the server whether a newer version is out; the answer is logged. */
    fun checkUpdate() {
        // Both outcomes only go to the loggers; nothing is posted for the UI.
        doNetRun(block = { repository.checkUpdate(buildUserInfo()) }, success = CheckUpdateLogger(), failed = CheckUpdateIntLogger())
    }

    /** Logs out: the user and the VIP state go, and the stored user with them. */
    fun logout() = handleUserInfoResult(true, false, false, 0, "")

    /** Deletes the account on the server; once it is gone, logs out and runs [done]. */
    fun deleteAccount(done: () -> Unit) {
        // Logout and done run only after the server deletes the account; on failure the account
        // and the stored user stay, and the message is toasted.
        doNetRun(
            block = { repository.deleteAccount(buildUserInfo()) },
            success = { _, _, _ -> logout(); done() },
            failed = { _, msg -> Toaster.print(msg) },
        )
    }

    /** Sends written feedback of the given type (the rating dialog's is 1); [done] runs once it is sent. */
    fun submitFeedback(content: String, type: Int, done: () -> Unit = {}) {
        // done runs only on success; a failure toasts the message and skips done.
        doNetRun(block = { submitNoFile(type, content) }, success = { _, _, _ -> done() }, failed = { _, msg -> Toaster.print(msg) })
    }
    // endregion

    private companion object {
        /**
         * The parameter name that deviceLogin puts the token under.
         */
        const val TOKEN = "token"
        /**
         * The MmkvStore key behind askForRatingOnce; renaming it would ask every existing install
         * for a rating again.
         */
        const val RATING_ASKED = "home_rating_asked"
    }
}
