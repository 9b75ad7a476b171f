/*
 * Completes a login whose result may be a User. It stores the user and a flag in MmkvStore, then,
 * depending on isPayIn, either hands the user to the view model or posts a boolean. After that it
 * fetches user data when a stored token exists. The loading dialog is dismissed at the end whether
 * or not data was a User.
 */
package com.fenrania.module.home.viewmodel

import androidx.lifecycle.MutableLiveData
import app.settings.MmkvStore
import com.fenrania.and.libapp.entiy.User
import com.fenrania.module.home.cache.dismissDialogIfShown
import com.fenrania.module.home.cache.postBoolean

class LoginWithNoUserCoroutine(
    private val isPayIn: Boolean, private val viewModel: ViewModelHome, private val isShowLoading: Boolean
) {

    fun run(data: Any?) {
        // A result that is not a User, null included, skips all storage and view-model work; only
        // the dialog step still runs.
        if (data is User) {
            MmkvStore.getInstance().putParcelable(decode(0, 16, 24648), data)
            MmkvStore.getInstance().putBoolean(decode(16, 23, 32170), true)
            // The user is posted to userLiveData before onUserLoggedIn is called; when isPayIn is
            // true, neither happens and only the boolean post is made.
            if (!isPayIn) {
                (viewModel.userLiveData as MutableLiveData<Any?>).postValue(data)
                viewModel.onUserLoggedIn()
            } else {
                postBoolean(decode(23, 42, 30037), true)
            }
            // The token is read only after the user is stored; with the empty default,
            // fetchUserData is skipped when no token is saved.
            val token = MmkvStore.getInstance().getString(decode(42, 62, 29495), "")
            if (token!!.isNotEmpty()) viewModel.fetchUserData(token)
        }
        if (isShowLoading) dismissDialogIfShown()
    }

    companion object {
        @JvmStatic
        private val encodedStrings = shortArrayOf(24635, 24632, 24599, 24611, 24621, 24625, 24599, 24637, 24635, 24621, 24634, 24599, 24609, 24614, 24622, 24615, 32195, 32217, 32198, 32197, 32205, 32195, 32196, 29975, 29952, 29958, 29962, 29982, 29968, 29964, 29962, 29979, 29978, 29962, 29952, 29958, 29968, 29959, 29962, 29957, 29972, 29964, 29540, 29543, 29544, 29564, 29554, 29550, 29544, 29540, 29554, 29561, 29555, 29544, 29553, 29566, 29541, 29554, 29557, 29558, 29540, 29554, 24904, 24906, 24903, 24903, 24843, 24927, 24900, 24843, 24844, 24921, 24910, 24920, 24926, 24902, 24910, 24844, 24843, 24905, 24910, 24909, 24900, 24921, 24910, 24843, 24844, 24898, 24901, 24925, 24900, 24896, 24910, 24844, 24843, 24924, 24898, 24927, 24899, 24843, 24904, 24900, 24921, 24900, 24926, 24927, 24898, 24901, 24910)
        @JvmStatic
        private fun decode(offset: Int, length: Int, mask: Int): String {
            val result = CharArray(length - offset)
            for (i in 0 until length - offset) {
                result[i] = (encodedStrings[offset + i].toInt() xor mask).toChar()
            }
            return String(result)
        }
    }
}
