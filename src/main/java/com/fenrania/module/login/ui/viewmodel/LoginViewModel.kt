/*
 * Requests phone codes and logs in with a token through LoginRepository inside doNetRun, and posts
 * each outcome to a LiveData for the UI to observe. The request map keys are built at call time by
 * XOR-decoding slices of the companion's short arrays. Login also sends a device digest. The
 * digest is computed once through FNativeTool and cached in MmkvStore, so later logins reuse it.
 */
package com.fenrania.module.login.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import app.core.viewmodel.BaseViewModel
import app.settings.MmkvStore
import cn.renlenor.fcore.ntv.FNativeTool
import com.fenrania.and.libapp.app.FApp1
import com.fenrania.and.libapp.codec.DeviceUtils
import com.fenrania.and.libapp.entiy.User
import com.fenrania.module.login.ui.repository.LoginRepository
import com.fenrania.module.login.ui.showLoading

class LoginViewModel : BaseViewModel() {

    /**
     * Holds either a User on success or the failure String, so observers must check the type.
     */
    val mLoginResult by lazy { MutableLiveData<Any>() }
    /**
     * Holds the repository's success value or the failure message for the code request.
     */
    val mGetCodeResult by lazy { MutableLiveData<Any>() }

    val mRepoLogin by lazy {
        LoginRepository()
    }

    fun getPhoneCode(phone: String, area: String) {
        doNetRun(
            block = {
                mRepoLogin.requestCode(mapOf(decode(CODE_PARAM_DATA, 0, 6, 25593) to phone, decode(CODE_PARAM_DATA, 6, 15, 25092) to area))
            },
            success = { _, _, it ->
                mGetCodeResult.postValue(it)
            },
            failed = { _, it ->
                mGetCodeResult.postValue(it)
            }
        )
    }

    fun login(token: String) {
        showLoading()
        doNetRun(
            block = {
                val key = decode(LOGIN_DATA, 0, 16, 32211)
                val digest = MmkvStore.getInstance().getString(key, "")
                if (digest.isEmpty()) {
                    // Only reached when nothing is cached under the key. The !! throws inside the
                    // block if the native call returns null, and then nothing is stored.
                    val digestVal = FNativeTool.method1(
                        DeviceUtils.getDigestUpper(FApp1.getInstance())
                    )!!
                    // The digest is stored before the request, so it stays cached even if this
                    // login fails.
                    MmkvStore.getInstance().putString(key, digestVal)
                    mRepoLogin.login(mapOf(decode(LOGIN_DATA, 28, 36, 27620) to token, decode(LOGIN_DATA, 16, 28, 27591) to digestVal))
                } else {
                    mRepoLogin.login(
                        mapOf(decode(LOGIN_DATA, 28, 36, 27620) to token, decode(LOGIN_DATA, 16, 28, 27591) to digest)
                    )
                }
            },
            success = { t, _, _ ->
                mLoginResult.postValue(t as User)
            },
            failed = { _, it: String ->
                mLoginResult.postValue(it)
            }
        )
    }

    fun reset() {
    }

    companion object {
        /**
         * Slices 0–6 and 6–15 decode to the two parameter names for getPhoneCode, each slice with
         * its own key.
         */
        private val CODE_PARAM_DATA = shortArrayOf(
            25492, 25494, 25499, 25488, 25493, 25500,
            25189, 25206, 25185, 25189, 25179, 25191, 25195, 25184, 25185
        )

        /**
         * Slice 0–16 decodes to the cache key; slices 16–28 and 28–36 decode to the login
         * parameter names.
         */
        private val LOGIN_DATA = shortArrayOf(
            32128, 32131, 32140, 32152, 32150, 32138, 32140, 32151, 32150, 32133, 32154, 32144, 32150, 32140, 32154, 32151,
            27562, 27558, 27556, 27567, 27566, 27561, 27554, 27544, 27556, 27560, 27555, 27554,
            27533, 27520, 27579, 27536, 27531, 27535, 27521, 27530
        )

        // XOR-decodes the entries from index `from` (inclusive) to `to` (exclusive) with `key`
        private fun decode(data: ShortArray, from: Int, to: Int, key: Int): String {
            // For example, from=6 and to=15 gives a 9-character string in which each character is
            // data[from+i] xor key.
            val chars = CharArray(to - from)
            for (i in 0 until to - from) {
                chars[i] = (data[from + i].toInt() xor key).toChar()
            }
            return String(chars)
        }
    }

}
