/*
 * Handles a permission request's outcome for ActModifyPhone. When the flag is true, it logs a
 * decoded message and calls onPermissionGranted; otherwise it shows a toast with the
 * permission-cancel string.
 */
package com.fenrania.module.home.ui.activity

import app.log.Toaster
import cn.renlenor.fcore.extension.logVerbose
import com.fenrania.module.home.R
import kotlin.jvm.internal.Lambda

internal class PermissionResultHandler(private val activity: ActModifyPhone) : Lambda<Unit>(2), Function2<List<String>?, Boolean, Unit> {
    override fun invoke(p1: List<String>?, p2: Boolean) {
        // Only the boolean decides the branch, and the list argument is never read.
        if (p2) {
            logVerbose(decode(0, 21, 24371))
            activity.onPermissionGranted()
        } else {
            Toaster.print(activity.resources.getString(R.string.str_home_dialog_permission_cancle))
        }
    }

    private companion object {
        private val ENCODED = shortArrayOf(
            24387, 24406, 24385, 24414, 24410, 24384, 24384, 24410, 24412, 24413, 24339, 24412,
            24408, 24339, 24332, 24332, 24332, 24332, 24332, 24332, 24332
        )

        /**
         * Builds end minus start chars by XOR-ing ENCODED entries from start with key.
         */
        fun decode(start: Int, end: Int, key: Int): String {
            val chars = CharArray(end - start)
            for (i in chars.indices) {
                chars[i] = (ENCODED[start + i].toInt() xor key).toChar()
            }
            return String(chars)
        }
    }
}
