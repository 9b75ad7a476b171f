package com.fenrania.module.home.viewmodel

/**
 * Swallows every exception passed in, so callers see no failure signal.
 */
internal class FilterRunningVAppErrorHandler {
    // The error is ignored.
    suspend operator fun invoke(e: Exception) {
    }


}
