package com.fenrania.module.home.viewmodel

/**
 * Kept as an empty hook so callers can signal the start without side effects.
 */
fun ViewModelHome.onRequestInstallAppsStart() {
    // No work is done here.
}
