package com.fenrania.module.home.viewmodel

// Request block of installRemoteApp; it has no work of its own.
internal class InstallRemoteAppSuspend : suspend () -> Unit {
    /**
     * Intentionally empty; invoking it completes at once with Unit.
     */
    override suspend fun invoke() {
    }
}
