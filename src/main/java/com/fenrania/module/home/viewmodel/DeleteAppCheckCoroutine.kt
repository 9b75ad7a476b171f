/*
 * Uninstalls one app's package for one user through the VirtualCore singleton and returns whether
 * the call succeeded. The entity supplies both the package name and the user id.
 */
package com.fenrania.module.home.viewmodel

import com.elrozo.virtual.client.core.VirtualCore
import com.fenrania.and.libapp.entiy.EntityVAppInfo

/**
 * The entity is read only when run is called, so its packageName and userId at that moment decide
 * what gets removed.
 */
class DeleteAppCheckCoroutine(private val info: EntityVAppInfo) {

    /**
     * Returns the result of the uninstallPackageAsUser call for this package and user id, with no
     * handling of its own around it.
     */
    fun run(): Boolean {
        return VirtualCore.get().uninstallPackageAsUser(info.packageName, info.userId)
    }

    companion object {
        @JvmStatic
        private val encodedStrings = shortArrayOf(23645, 23647, 23634, 23634, 23582, 23626, 23633, 23582, 23577, 23628, 23643, 23629, 23627, 23635, 23643, 23577, 23582, 23644, 23643, 23640, 23633, 23628, 23643, 23582, 23577, 23639, 23632, 23624, 23633, 23637, 23643, 23577, 23582, 23625, 23639, 23626, 23638, 23582, 23645, 23633, 23628, 23633, 23627, 23626, 23639, 23632, 23643)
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
