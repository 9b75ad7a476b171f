package com.fenrania.module.login.ui

import com.google.android.gms.common.api.k_2

/**
 * Forwards a possibly null result to the activity's handleGoogleApiResult.
 */
internal class GoogleApiResultHandler(private val login: ActLogin) : Function1<k_2?, Unit> {
    override fun invoke(result: k_2?) {
        login.handleGoogleApiResult(result)
    }
}
