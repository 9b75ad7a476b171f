/*
 * Suspend block that runs showHomeView when invoked, with no result.
 */
package com.fenrania.module.home.viewmodel

import com.fenrania.module.home.cache.showHomeView

internal class FixAppSuspend : suspend () -> Unit {
    override suspend fun invoke() {
        showHomeView()
    }
}
