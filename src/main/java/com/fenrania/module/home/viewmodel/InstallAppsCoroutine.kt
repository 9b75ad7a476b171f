/*
 * Shows the home view after an install step, depending on a nullable flag fixed at construction.
 */
package com.fenrania.module.home.viewmodel

import com.fenrania.module.home.cache.showHomeView

class InstallAppsCoroutine(private val isShowDialog: Boolean?) {

    fun run() {
        // A null flag counts as true, so only an explicit false suppresses showHomeView; for
        // example, both null and true show the view.
        if (isShowDialog == null || isShowDialog) {
            showHomeView()
        }
    }

    companion object {
        @JvmStatic
        private val encodedStrings = shortArrayOf(25657, 25659, 25654, 25654, 25722, 25646, 25653, 25722, 25725, 25640, 25663, 25641, 25647, 25655, 25663, 25725, 25722, 25656, 25663, 25660, 25653, 25640, 25663, 25722, 25725, 25651, 25652, 25644, 25653, 25649, 25663, 25725, 25722, 25645, 25651, 25646, 25650, 25722, 25657, 25653, 25640, 25653, 25647, 25646, 25651, 25652, 25663)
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
