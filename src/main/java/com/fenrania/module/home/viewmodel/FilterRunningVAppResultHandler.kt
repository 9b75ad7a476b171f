package com.fenrania.module.home.viewmodel

/**
 * Discards the availability flag, including a null meaning unknown availability.
 */
internal class FilterRunningVAppResultHandler {
    // The result is ignored.
    suspend operator fun invoke(available: Boolean?) {

    }


}
