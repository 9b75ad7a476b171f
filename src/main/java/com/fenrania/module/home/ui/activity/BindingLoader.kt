package com.fenrania.module.home.ui.activity

import android.view.LayoutInflater
import androidx.activity.ComponentActivity
import com.fenrania.module.home.binding.AcHomeMutlUninstallBinding

/**
 * Acts as a lazy initializer: the binding is inflated the first time mBinding is read.
 */
class BindingLoader(private val activity: ComponentActivity) : Function0<AcHomeMutlUninstallBinding> {

    override fun invoke(): AcHomeMutlUninstallBinding {
        val inflater = activity.layoutInflater
        // Looks up a static binding factory that takes a LayoutInflater, by a name decoded from
        // STRINGS, and calls it through reflection.
        val method = AcHomeMutlUninstallBinding::class.java.getMethod(
            decode(14, 15, 19994),
            LayoutInflater::class.java
        )
        // The receiver is null because the factory method is static; the attach-to-parent variant
        // is not used.
        return method.invoke(null, inflater) as AcHomeMutlUninstallBinding
    }

    companion object {
        private val STRINGS = shortArrayOf(
            18274, 18287, 18295, 18273, 18299, 18298, 18247, 18272, 18280, 18274, 18287, 18298,
            18283, 18300, 20089
        )

        /** 按区间异或还原字符串 */
        private fun decode(start: Int, end: Int, key: Int): String {
            val chars = CharArray(end - start)
            for (i in 0 until end - start) {
                chars[i] = (STRINGS[start + i].toInt() xor key).toChar()
            }
            return String(chars)
        }
    }
}
