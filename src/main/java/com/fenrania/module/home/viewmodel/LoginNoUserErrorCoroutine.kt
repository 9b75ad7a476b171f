/*
 * Handles a login attempt that found no user. It optionally clears the loading dialog and shows a
 * network-error toast, then logs an analytics event and posts false under a key. Both strings come
 * from the companion's decode helper, which takes a slice of one shared table.
 */
package com.fenrania.module.home.viewmodel

import app.log.Toaster
import com.fenrania.and.libapp.analytics.EventTracker2
import com.fenrania.and.libapp.app.FApp1
import com.fenrania.module.home.R
import com.fenrania.module.home.cache.dismissDialogIfShown
import com.fenrania.module.home.cache.postBoolean

class LoginNoUserErrorCoroutine(private val isShowLoading: Boolean) {

    fun run() {
        // Only the UI feedback depends on isShowLoading; the event log and the false post happen
        // on every run.
        if (isShowLoading) {
            dismissDialogIfShown()
            Toaster.print(FApp1.getInstance().getString(R.string.str_home_network_error))
        }
        // decode(50, 76, ...) takes the 26 entries at indices 50 to 75 and XORs each with 28510 to
        // build the event name.
        EventTracker2.instance.logEventInAppContext(decode(50, 76, 28510))
        // The key is built from the 19 entries at indices 76 to 94, each XORed with 27966.
        postBoolean(decode(76, 95, 27966), false)
    }

    companion object {
        @JvmStatic
        private val encodedStrings = shortArrayOf(29687, 29680, 29633, 29633, 29568, 29599, 29654, 29652, 29637, 29688, 29663, 29634, 29637, 29648, 29663, 29650, 29652, 29593, 29592, 29599, 29654, 29652, 29637, 29666, 21399, 29654, 29599, 29634, 29637, 29635, 29678, 29657, 29662, 29660, 29652, 29678, 29663, 29652, 29637, 29638, 29662, 29635, 29658, 29678, 29652, 29635, 29635, 29662, 29635, 29592, 28475, 28456, 28475, 28464, 28458, 28417, 28466, 28465, 28473, 28471, 28464, 28417, 28464, 28465, 28417, 28459, 28461, 28475, 28460, 28417, 28472, 28479, 28471, 28466, 28475, 28474, 28028, 28011, 28013, 28001, 28021, 28027, 28007, 28001, 28016, 28017, 28001, 28011, 28013, 28027, 28012, 28001, 28014, 28031, 28007, 22732, 22734, 22723, 22723, 22671, 22747, 22720, 22671, 22664, 22749, 22730, 22748, 22746, 22722, 22730, 22664, 22671, 22733, 22730, 22729, 22720, 22749, 22730, 22671, 22664, 22726, 22721, 22745, 22720, 22724, 22730, 22664, 22671, 22744, 22726, 22747, 22727, 22671, 22732, 22720, 22749, 22720, 22746, 22747, 22726, 22721, 22730)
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
