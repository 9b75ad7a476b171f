/*
 * Builds the VIP screen's view binding from the given activity, as a no-argument function whose
 * return type is the general ViewBinding. Each call inflates a new AcHomeVipBinding with its own
 * view tree, so a caller should invoke it once per view setup and keep the result.
 */
package com.fenrania.module.home.ui.activity

import androidx.activity.ComponentActivity
import androidx.viewbinding.ViewBinding
import com.fenrania.module.home.binding.AcHomeVipBinding

private val inflaterText = shortArrayOf(
    25728, 25741, 25749, 25731, 25753, 25752, 25765, 25730, 25738, 25728, 25741, 25752,
    25737, 25758, 21673, 21712, 16894, 16869, 16892, 16892, 16816, 16883, 16881, 16894, 16894, 16895, 16868,
    16816, 16882, 16885, 16816, 16883, 16881, 16867, 16868, 16816, 16868, 16895, 16816, 16894, 16895, 16894,
    16829, 16894, 16869, 16892, 16892, 16816, 16868, 16873, 16864, 16885, 16816, 16883, 16895, 16893, 16830,
    16894, 16881, 16893, 16867, 16830, 16893, 16895, 16884, 16869, 16892, 16885, 16830, 16888, 16895, 16893,
    16885, 16830, 16884, 16881, 16868, 16881, 16882, 16889, 16894, 16884, 16889, 16894, 16887, 16830, 16849,
    16883, 16856, 16895, 16893, 16885, 16838, 16889, 16864, 16850, 16889, 16894, 16884, 16889, 16894, 16887
)

// Decodes text stored as XOR-masked code units.
private fun decodeInflaterText(start: Int, end: Int, key: Int): String {
    val chars = CharArray(end - start)
    for (i in 0 until end - start) {
        chars[i] = (inflaterText[start + i].toInt() xor key).toChar()
    }
    return String(chars)
}

/**
 * The class is public and its return type is ViewBinding, so callers that need the concrete
 * binding's views must cast the result back to AcHomeVipBinding.
 */
class ViewBindingInflater(private val activity: ComponentActivity) : () -> ViewBinding {
    override fun invoke(): ViewBinding {
        // Uses the activity's own inflater, so the inflated views get the activity's context and
        // theme.
        val inflater = activity.layoutInflater
        return AcHomeVipBinding.inflate(inflater)
    }
}
