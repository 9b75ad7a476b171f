/*
 * Handles a failed install by closing any dialog that is shown and then showing a localized error
 * toast from the app's string resources. The exception passed in is never read, so every failure
 * gives the same message.
 */
package com.fenrania.module.home.viewmodel

import app.log.Toaster
import com.fenrania.and.libapp.app.FApp1
import com.fenrania.module.home.R
import com.fenrania.module.home.cache.dismissDialogIfShown

class InstallErrorCoroutine {

    fun run(e: Exception) {
        // The dismiss comes before the toast, and neither step depends on e.
        dismissDialogIfShown()
        Toaster.print(FApp1.getInstance().resources.getString(R.string.str_home_main_install_error_tip))
    }

    companion object {
        @JvmStatic
        private val encodedStrings = shortArrayOf(27075, 27076, 27125, 27125, 27060, 27051, 27106, 27104, 27121, 27084, 27115, 27126, 27121, 27108, 27115, 27110, 27104, 27053, 27052, 27051, 27127, 27104, 27126, 27114, 18851, 27104, 27098, 27112, 27108, 27116, 27115, 27098, 27116, 27115, 27126, 27121, 27108, 27113, 27113, 27098, 27104, 27127, 27127, 27114, 27127, 27098, 27121, 27116, 27125, 27052, 32507, 32505, 32500, 32500, 32440, 32492, 32503, 32440, 32447, 32490, 32509, 32491, 32493, 32501, 32509, 32447, 32440, 32506, 32509, 32510, 32503, 32490, 32509, 32440, 32447, 32497, 32502, 32494, 32503, 32499, 32509, 32447, 32440, 32495, 32497, 32492, 32496, 32440, 32507, 32503, 32490, 32503, 32493, 32492, 32497, 32502, 32509)
        @JvmStatic
        private fun decode(offset: Int, length: Int, mask: Int): String {
            val result = CharArray(length - offset)
            for (i in 0 until length - offset) {
                result[i] = (encodedStrings[offset + i].toInt() xor mask).toChar()
            }
            return String(result)
        }
    }
}
