/*
 * Inflates HomeH5Binding with the given activity's layout inflater and returns it from a
 * zero-argument function.
 */
package com.fenrania.module.home.ui.activity

import androidx.activity.ComponentActivity
import com.fenrania.module.home.binding.HomeH5Binding
import java.util.Objects

class BindingInflater(private val activity: ComponentActivity) : () -> HomeH5Binding {
    private val encodedChars = shortArrayOf(18265, 18260, 18252, 18266, 18240, 18241, 18300, 18267, 18259, 18265, 18260, 18241, 18256, 18247, 18001, 17829, 17854, 17831, 17831, 17899, 17832, 17834, 17829, 17829, 17828, 17855, 17899, 17833, 17838, 17899, 17832, 17834, 17848, 17855, 17899, 17855, 17828, 17899, 17829, 17828, 17829, 17894, 17829, 17854, 17831, 17831, 17899, 17855, 17842, 17851, 17838, 17899, 17832, 17828, 17830, 17893, 17829, 17834, 17830, 17848, 17893, 17830, 17828, 17839, 17854, 17831, 17838, 17893, 17827, 17828, 17830, 17838, 17893, 17839, 17834, 17855, 17834, 17833, 17826, 17829, 17839, 17826, 17829, 17836, 17893, 17802, 17832, 17795, 17828, 17830, 17838, 17795, 17918, 17801, 17826, 17829, 17839, 17826, 17829, 17836)

    override fun invoke(): HomeH5Binding {
        val inflater = activity.layoutInflater
        // The null-check message is decoded from entries 15 to 99, which gives 85 characters. If
        // inflate returns null, the call throws NullPointerException with that message; otherwise
        // the binding comes back unchanged.
        return Objects.requireNonNull(HomeH5Binding.inflate(inflater), this.decrypt(15, 100, 17867))
    }

    // Decodes a slice of the XOR-encoded character table.
    private fun decrypt(start: Int, end: Int, key: Int): String {
        // Each short is widened to Int and XORed with the key, and toChar keeps the low 16 bits.
        // An empty range yields an empty string.
        val chars = CharArray(end - start)
        for (i in 0..<end - start) {
            val c = encodedChars[start + i].toInt()
            chars[i] = (c xor key).toChar()
        }
        return String(chars)
    }
}
