package com.fenrania.module.home.viewmodel

/**
 * Change notification currently triggers no work when invoked.
 */
internal class CheckNewApplistChangedAction {
    // Nothing is done here.
    suspend operator fun invoke() {

    }


}
