/*
 * Passes sucessMsg to Toaster.print; the Unit result argument is never read.
 */
package com.fenrania.module.home.viewmodel

import app.log.Toaster

internal class UpdateOneAppSuccessAction(private val sucessMsg: String) {
    suspend operator fun invoke(result: Unit) {
        Toaster.print(sucessMsg)

    }



}
