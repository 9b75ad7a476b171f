/*
 * Passes failedMsg joined directly to errorInfo, with no separator, to Toaster.print.
 */
package com.fenrania.module.home.viewmodel

import app.log.Toaster

internal class UpdateOneAppFailureAction(private val failedMsg: String) {
    suspend operator fun invoke(errorInfo: String) {
        Toaster.print(failedMsg + errorInfo)


    }



}
