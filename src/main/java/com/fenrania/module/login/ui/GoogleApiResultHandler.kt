/*
 * Forwards a possibly null GoogleApiClient to the login screen's handleGoogleApiResult, so the
 * screen can be used where a callback function is expected.
 */
package com.fenrania.module.login.ui

import com.google.android.gms.common.api.GoogleApiClient

internal class GoogleApiResultHandler(private val login: ActLogin) : Function1<GoogleApiClient?, Unit> {
    override fun invoke(result: GoogleApiClient?) {
        login.handleGoogleApiResult(result)
    }
}
