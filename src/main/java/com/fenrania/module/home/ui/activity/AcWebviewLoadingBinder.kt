/*
 * Supplies a view binding for an activity. Invoking the object inflates HomeH5NormalBinding with
 * the activity's layout inflater, so it can be passed wherever a no-argument function returning a
 * ViewBinding is expected.
 */
package com.fenrania.module.home.ui.activity

import androidx.viewbinding.ViewBinding
import androidx.activity.ComponentActivity
import com.fenrania.module.home.binding.HomeH5NormalBinding

/**
 * Implementing Function0 lets an instance be called like a lambda. Each call inflates a new view
 * hierarchy, so callers should keep the first result rather than call again.
 */
class AcWebviewLoadingBinder(private val activity: ComponentActivity) :
    Function0<ViewBinding> {
    // Calls the binding's static inflate method with the activity's inflater
    public override operator fun invoke(): ViewBinding {
        return HomeH5NormalBinding.inflate(activity.layoutInflater)
    }

    private companion object {
        /**
         * Each entry is one character code XORed with a key, and lookupString reads slices of it.
         */
        private val encodedChars: ShortArray = shortArrayOf(20677, 20680, 20688, 20678, 20700,
                20701, 20704, 20679, 20687, 20677, 20680, 20701, 20684, 20699, 19553, 17240, 17219,
                17242, 17242, 17174, 17237, 17239, 17240, 17240, 17241, 17218, 17174, 17236, 17235,
                17174, 17237, 17239, 17221, 17218, 17174, 17218, 17241, 17174, 17240, 17241, 17240,
                17179, 17240, 17219, 17242, 17242, 17174, 17218, 17231, 17222, 17235, 17174, 17237,
                17241, 17243, 17176, 17240, 17239, 17243, 17221, 17176, 17243, 17241, 17234, 17219,
                17242, 17235, 17176, 17246, 17241, 17243, 17235, 17176, 17234, 17239, 17218, 17239,
                17236, 17247, 17240, 17234, 17247, 17240, 17233, 17176, 17271, 17237, 17278, 17241,
                17243, 17235, 17278, 17155, 17272, 17241, 17220, 17243, 17239, 17242, 17268, 17247,
                17240, 17234, 17247, 17240, 17233)

        // Decodes a slice of encodedChars by XOR with the given key
        private fun lookupString(start: Int, end: Int, key: Int): String {
            // The result length is end minus start, so start is inclusive and end exclusive. end
            // must not be below start.
            val chars = CharArray(end - start)
            for (i in 0 until end - start) {
                // The XOR runs on the Int value, and toChar keeps only its low 16 bits.
                chars[i] = (encodedChars[start + i].toInt() xor key).toChar()
            }
            return String(chars)
        }
    }
}
