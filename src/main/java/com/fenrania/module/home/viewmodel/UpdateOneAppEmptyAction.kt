package com.fenrania.module.home.viewmodel

/**
 * Empty-result outcome intentionally has no visible effect for the user.
 */
internal class UpdateOneAppEmptyAction {
    // Nothing is done here.
    suspend operator fun invoke() {


    }




}
