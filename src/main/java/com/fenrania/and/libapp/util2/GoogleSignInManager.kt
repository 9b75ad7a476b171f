/*
 * Builds a Google sign-in API client for an activity and publishes it through clientLiveData,
 * which holds it until that activity is destroyed and then holds null. The ID token request string
 * is rebuilt at runtime by the companion's decodeString.
 */
package com.fenrania.and.libapp.util2

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.MutableLiveData
import app.core.viewmodel.BaseViewModel
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.common.api.GoogleApiClient

class GoogleSignInManager : BaseViewModel() {
    /**
     * Created on first access; observers get each client posted by connectClient and the null
     * posted on destroy.
     */
    val clientLiveData: MutableLiveData<GoogleApiClient> by lazy { MutableLiveData<GoogleApiClient>() }

    // Builds an auto-managed API client for the activity and publishes it
    fun connectClient(activity: FragmentActivity, listener: GoogleApiClient.OnConnectionFailedListener) {
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(decodeString(9, 82, 1910))
            .requestEmail()
            .build()

        // postValue hands the value to the main thread later, so reading value right after this
        // call may still return the previous client.
        clientLiveData.postValue(
            GoogleApiClient.Builder(activity)
                .enableAutoManage(activity, listener)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build()
        )
        activity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                clientLiveData.postValue(null)
            }
        })
    }

    public companion object {
        // <editor-fold defaultstate="collapsed" desc="decode function">
        private val encodedChars = shortArrayOf(
            2643, 2641, 2630, 2651, 2628, 2651, 2630, 2635, 5330, 1863, 1862, 1861, 1863, 1863, 1859, 1857,
            1862, 1860, 1859, 1859, 1860, 1863, 1883, 1794, 1821, 1816, 1860, 1857, 1815, 1821, 1818, 1811,
            1816, 1796, 1795, 1861, 1817, 1862, 1861, 1815, 1817, 1815, 1810, 1856, 1792, 1815, 1794, 1858,
            1817, 1861, 1794, 1870, 1862, 1817, 1863, 1880, 1815, 1798, 1798, 1797, 1880, 1809, 1817, 1817,
            1809, 1818, 1811, 1795, 1797, 1811, 1796, 1813, 1817, 1816, 1794, 1811, 1816, 1794, 1880, 1813,
            1817, 1819
        )

        private fun decodeString(i1: Int, i2: Int, i3: Int): String {
            // Length is i2 - i1; i2 below i1 throws NegativeArraySizeException, and a range past
            // the table end throws when indexing.
            val cArr = CharArray(i2 - i1)
            for (i4 in 0 until i2 - i1) {
                cArr[i4] = (encodedChars[i1 + i4].toInt() xor i3).toChar()
            }
            return String(cArr)
        }
        // </editor-fold>
    }
}
