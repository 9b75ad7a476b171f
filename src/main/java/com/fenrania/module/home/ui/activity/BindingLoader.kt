/*
 * Supplies the multi-uninstall screen's view binding as a `Function0`, so an instance serves
 * directly as a `lazy` initializer. It inflates the binding from the given activity's
 * `LayoutInflater`, and `lazy` keeps only the first result.
 */
package com.fenrania.module.home.ui.activity

import android.view.LayoutInflater
import androidx.activity.ComponentActivity
import com.fenrania.module.home.binding.AcHomeMutlUninstallBinding

class BindingLoader(private val activity: ComponentActivity) : Function0<AcHomeMutlUninstallBinding> {

    /**
     * Each call inflates a new binding that is not attached to any parent.
     */
    override fun invoke(): AcHomeMutlUninstallBinding {
        val inflater = activity.layoutInflater
        // The attach-to-parent variant is not used.
        return AcHomeMutlUninstallBinding.inflate(inflater)
    }

    companion object {
        private val STRINGS = shortArrayOf(
            18274, 18287, 18295, 18273, 18299, 18298, 18247, 18272, 18280, 18274, 18287, 18298,
            18283, 18300, 20089
        )

        /** 按区间异或还原字符串 */
        private fun decode(start: Int, end: Int, key: Int): String {
            // Output length is `end - start`; each char is the `STRINGS` entry at that offset
            // XORed with `key`.
            val chars = CharArray(end - start)
            for (i in 0 until end - start) {
                chars[i] = (STRINGS[start + i].toInt() xor key).toChar()
            }
            return String(chars)
        }
    }
}
