package com.fenrania.module.home.viewmodel

// Request block of openShootOrDefault; it has no work of its own.
internal class OpenShootOrDefaultSuspend : suspend () -> Unit {
    /**
     * Intentionally empty; invoking it completes at once with Unit.
     */
    override suspend fun invoke() {
    }
}
