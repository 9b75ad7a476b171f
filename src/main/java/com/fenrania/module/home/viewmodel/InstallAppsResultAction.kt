package com.fenrania.module.home.viewmodel

/**
 * Kept as an empty hook; any result, including null, is accepted and ignored.
 */
infix fun ViewModelHome.onInstallAppsResult(result: Boolean?) {
    // The result is not used.
}
