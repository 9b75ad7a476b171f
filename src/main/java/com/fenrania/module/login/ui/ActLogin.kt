/*
 * Drives the login screen: views send the phone, code or Google ID token to LoginViewModel, and
 * the results come back as LiveData that observeViewModels routes to this activity's handlers. The
 * file-level loginProgress connects the view model's showLoading to handleProgress. The Google
 * client arrives asynchronously from GoogleSignInManager and is kept in mApiClient, and the
 * sign-in screen's result returns in onActivityResult. handleResult stores the user and closes
 * either the sheet or the screen.
 */
package com.fenrania.module.login.ui

import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelLazy
import app.log.Toaster
import cc.nortevex.singleclick.handleSingleClick
import cn.renlenor.fcore.extension.observeLiveData
import com.fenrania.and.libapp.entiy.User
import com.fenrania.and.libapp.ui.ColoredClickableSpan
import com.fenrania.and.libapp.ui.FBaseMutlLanguage
import com.fenrania.and.libapp.util2.GoogleSignInManager
import com.fenrania.and.libapp.util2.UserSession
import com.fenrania.and.libapp.util2.ViewAnimations
import com.fenrania.and.libapp.util2.appendChannel
import com.fenrania.and.wkabd.ui.PRIVACY_LINK_STRINGS
import com.fenrania.and.wkabd.ui.TERMS_LINK_STRINGS
import com.fenrania.and.wkabd.ui.decodeMasked
import com.fenrania.module.login.R
import com.fenrania.module.login.binding.ActLoginBinding
import com.fenrania.module.login.binding.LoginLoadingCustomViewBinding
import com.fenrania.module.login.ui.viewmodel.LoginViewModel
import com.fenrania.proxy.home.navigation.HomeRouter
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView

/**
 * Raised while a login request runs: LoginViewModel raises it through showLoading, ActLogin
 * lowers it when the request's result arrives and shows the loading view in between.
 */
internal val loginProgress by lazy { MutableLiveData<Any>() }

/**
 * postValue lets the view model raise the flag from any thread; the observer then shows the
 * loading dialog.
 */
fun showLoading() {
    loginProgress.postValue(true)
}

/**
 * Login screen: a phone number and the SMS code the server sends to it, or Google sign-in in a
 * bottom sheet. Either way the server logs the account in; the user is then stored and the screen
 * closes with result 7 for the caller that opened it with request code 6.
 */
class ActLogin : FBaseMutlLanguage(), GoogleApiClient.OnConnectionFailedListener {

    /**
     * Inflated on first use, which is setContentView in initView.
     */
    private val binding by lazy { ActLoginBinding.inflate(layoutInflater) }

    /**
     * Both view models come from this activity's own store, so each survives configuration changes
     * with the activity.
     */
    private val mViewModel by ViewModelLazy(LoginViewModel::class, ActivityViewModelStore(this), ActivityViewModelFactory(this))

    private val mGoogle by ViewModelLazy(GoogleSignInManager::class, ActivityViewModelStoreHolder(this), ActivityViewModelFactoryHolder(this))

    /** Set once the server has logged the user in; read when the Google sheet closes. */
    var isLoginSuccessful = false

    private var mApiClient: GoogleApiClient? = null

    private var googleDialog: CustomDialog? = null

    private var loadingDialog: CustomDialog? = null

    /**
     * Lets the links in the agreement text take taps; shared by this screen and the Google sheet.
     */
    val agreementMovementMethod by lazy {
        ClickSpanMovementMethod(resources.getColor(android.R.color.transparent), resources.getColor(android.R.color.transparent))
    }

    /**
     * The agreement sentence with the privacy policy and the user agreement as links, the same
     * pages the splash's privacy dialog opens.
     */
    fun buildAgreementText(): CharSequence {
        // The order builds the sentence: lead text, privacy link, the joining word, then the terms
        // link.
        val spannableStringBuilder = SpannableStringBuilder()
        spannableStringBuilder.append(getString(R.string.str_login_agree))
        spannableStringBuilder.append(buildLink(getString(R.string.str_login_private_one), PRIVACY_LINK_STRINGS, 2277))
        spannableStringBuilder.append(getString(R.string.str_login_private_and))
        spannableStringBuilder.append(buildLink(getString(R.string.str_login_private_two), TERMS_LINK_STRINGS, 3824))
        return spannableStringBuilder
    }

    /**
     * The span covers the whole title. The address is decoded only at tap time, gets the channel
     * appended, and opens in the in-app page under the link's title.
     */
    private fun buildLink(title: String, link: ShortArray, key: Int): SpannableString {
        val spannableString = SpannableString(title)
        spannableString.setSpan(
            object : ColoredClickableSpan(
                ResourcesCompat.getColor(resources, R.color.color_protocol_name, null)
            ) {
                override fun onClick(widget: View) {
                    // handleSingleClick with 2000 guards the link, so a quick second tap does not
                    // open the page twice.
                    widget.handleSingleClick(2000, false) {
                        HomeRouter().openUrlWithTitleSimple(decodeMasked(link, 6, 61, key).appendChannel(), title)
                    }
                }
            },
            0,
            spannableString.length,
            SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableString
    }

    /**
     * The get-code button sends the typed phone number along with the text shown on the area-code
     * button.
     */
    override fun initView(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        binding.loginTvAgree.text = buildAgreementText()
        binding.loginTvAgree.movementMethod = agreementMovementMethod
        binding.loginBtnGetCode.setOnClickListener {
            mViewModel.getPhoneCode(binding.loginEdInputPhone.text.toString(), binding.loginBtnLocNum.text.toString())
        }
        // As in the Google sheet, logging in needs the agreement ticked; otherwise its row shakes.
        binding.loginTvLogin.setOnClickListener {
            if (!binding.loginProtocolAgreeCheck.isChecked) {
                ViewAnimations.shakeView(binding.loginLlUserPrivate)
            } else {
                mViewModel.login(binding.loginEdInputcode.text.toString())
            }
        }
        // googleDialog is kept so that handleResult can close the sheet; ExitLoginListener gets
        // the sheet's lifecycle events.
        binding.loginBtnSwitch.setOnClickListener {
            googleDialog = CustomDialog.build(AgreementDialogBinder(this, R.layout.dialog_login_google_bottom))
                .setMaskColor(resources.getColor(R.color.black40))
                .setAlign(CustomDialog.ALIGN.BOTTOM)
                .setDialogLifecycleCallback(ExitLoginListener(this))
                .show(this)
        }
    }

    /**
     * The client is not returned here; it comes back through clientLiveData and
     * GoogleApiResultHandler into handleGoogleApiResult.
     */
    override fun initData(savedInstanceState: Bundle?) {
        mGoogle.connectClient(this, this)
    }

    /**
     * Both the code request and the login go to ResultHandler, which ends up in handleResult.
     */
    override fun observeViewModels(savedInstanceState: Bundle?) {
        observeLiveData(mViewModel.mGetCodeResult, ResultHandler(this))
        observeLiveData(mViewModel.mLoginResult, ResultHandler(this))
        observeLiveData(loginProgress, ProgressHandler(this))
        observeLiveData(mGoogle.clientLiveData, GoogleApiResultHandler(this))
    }

    fun handleGoogleApiResult(result: GoogleApiClient?) {
        mApiClient = result
    }

    /** Opens Google's sign-in for the client GoogleSignInManager built. */
    fun startLogin() {
        // Until the client has arrived, mApiClient is null and a tap does nothing.
        mApiClient?.let { startActivityForResult(Auth.GoogleSignInApi.getSignInIntent(it), REQUEST_GOOGLE_SIGN_IN) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the Google request code is handled; the ID token goes to the same login call that
        // the SMS code uses.
        if (requestCode == REQUEST_GOOGLE_SIGN_IN) {
            // A cancelled sign-in has no account and leaves the sheet open.
            Auth.GoogleSignInApi.getSignInResultFromIntent(data)?.signInAccount?.idToken?.let { mViewModel.login(it) }
        }
    }

    override fun onConnectionFailed(result: ConnectionResult) {
    }

    /**
     * Only a true value shows the dialog, which cannot be cancelled; any other value dismisses the
     * current one.
     */
    fun handleProgress(isShow: Any?) {
        if (isShow == true) {
            loadingDialog = CustomDialog.build(object :
                OnBindView<CustomDialog>(LoginLoadingCustomViewBinding.inflate(layoutInflater).root) {
                override fun onBind(dialog: CustomDialog, v: View) {
                }
            }).setMaskColor(resources.getColor(R.color.black40))
                .setCancelable(false)
                .show(this)
        } else {
            loadingDialog?.dismiss()
        }
    }

    /**
     * A User is the server's login: it is stored and the screen closes with result 7 (through the
     * Google sheet's close when the sheet is open). A String is the server's message.
     */
    fun handleResult(resource: Any?) {
        // The progress flag drops first, with setValue, for every result, message or user.
        loginProgress.value = false
        if (resource is User) {
            UserSession.saveUser(resource)
            // The flag is set before the sheet is dismissed, so the sheet's close callback already
            // reads true.
            isLoginSuccessful = true
            val dialog = googleDialog
            if (dialog != null && dialog.isShow) {
                dialog.dismiss()
            } else {
                setResult(7)
                finish()
            }
        } else if (resource is String) {
            Toaster.print(resource)
        }
    }

    companion object {
        /**
         * Matched in onActivityResult to pick out the sign-in screen's answer.
         */
        private const val REQUEST_GOOGLE_SIGN_IN = 9001
    }
}
