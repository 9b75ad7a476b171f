package com.fenrania.module.home.ui.dialog

import android.content.Intent
import android.net.Uri
import cn.renlenor.fcore.extension.logVerbose
import com.fenrania.module.home.entiy.MediaItem

/**
 * 选择图标回调处理
 */
internal class IconPickCallback(private val item: MediaItem, private val dialog: DialogModifyIconTitle) : (Uri?, Intent?) -> Unit {
    /**
     * Returns early when no Intent came back; otherwise it stores the chosen Uri and its path on
     * the item, marks the item selected, and refreshes the dialog's list, throwing if the adapter
     * is still null.
     */
    override fun invoke(uri: Uri?, intent: Intent?) {
        intent ?: return
        item.mUri = uri
        item.path = uri?.path
        val path = uri?.path
        // Logs a decoded prefix followed by the picked path, which may be null.
        logVerbose(decodeString(0, 11, 25049) + path)
        item.isSelected = true
        dialog.mAdapter!!.notifyDataSetChanged()
    }

    companion object {
        private val ENCODED = shortArrayOf(25004, 25003, 25008, 25079, 25001, 25016, 25005, 25009, 25081, 25059, 25081)

        // Decodes a slice of ENCODED by XOR-ing each entry with the key
        private fun decodeString(start: Int, end: Int, key: Int): String {
            // The result is end minus start characters long, so the call with 0 and 11 decodes all
            // eleven entries.
            val chars = CharArray(end - start)
            for (i in 0 until end - start) {
                chars[i] = (ENCODED[start + i].toInt() xor key).toChar()
            }
            return String(chars)
        }
    }
}
