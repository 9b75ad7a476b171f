/*
 * Creates the modify-phone screen's view binding by reflection when invoked. It finds a method on
 * HomeModifyPhoneBinding that takes a LayoutInflater and whose name comes from the companion's
 * decode. It calls that method with the activity's inflater and checks that the result is
 * non-null. As a zero-argument function, it can be handed to code that builds the binding lazily.
 */
package com.fenrania.module.home.ui.activity

import androidx.viewbinding.ViewBinding
import android.view.LayoutInflater
import androidx.activity.ComponentActivity
import com.fenrania.module.home.binding.HomeModifyPhoneBinding
import java.util.Objects
import kotlin.jvm.internal.Lambda

class BindingFactory(private val activity: ComponentActivity) : Lambda<ViewBinding>(0), Function0<ViewBinding> {
    override fun invoke(): ViewBinding {
        // getMethod throws NoSuchMethodException when no public method matches the decoded name
        // with one LayoutInflater parameter, and invoke passes a null receiver, so the method must
        // be static.
        return HomeModifyPhoneBinding::class
            .java
            .getMethod(decode(14, 15, 24785), LayoutInflater::class.java)
            .invoke(null, activity.layoutInflater)
            .let {
                // requireNonNull throws NullPointerException with the decoded message when the
                // method returns null, and the cast then fails unless the object is a
                // HomeModifyPhoneBinding.
                Objects.requireNonNull(
                    it,
                    decode(15, 109, 19352)
                )
                    as HomeModifyPhoneBinding
            }
    }

    private companion object {
        /**
         * Entry 14 and entries 15 to 108 back the two decode calls in invoke, each with its own
         * key.
         */
        private val ENCODED = shortArrayOf(
            17856, 17869, 17877, 17859, 17881, 17880, 17893, 17858, 17866, 17856, 17869, 17880,
            17865, 17886, 24754, 19446, 19437, 19444, 19444, 19384, 19451, 19449, 19446, 19446, 19447, 19436, 19384,
            19450, 19453, 19384, 19451, 19449, 19435, 19436, 19384, 19436, 19447, 19384, 19446, 19447, 19446, 19381,
            19446, 19437, 19444, 19444, 19384, 19436, 19425, 19432, 19453, 19384, 19451, 19447, 19445, 19382, 19446,
            19449, 19445, 19435, 19382, 19445, 19447, 19452, 19437, 19444, 19453, 19382, 19440, 19447, 19445, 19453,
            19382, 19452, 19449, 19436, 19449, 19450, 19441, 19446, 19452, 19441, 19446, 19455, 19382, 19417, 19451,
            19408, 19447, 19445, 19453, 19413, 19447, 19452, 19441, 19454, 19425, 19400, 19440, 19447, 19446, 19453,
            19418, 19441, 19446, 19452, 19441, 19446, 19455
        )

        fun decode(start: Int, end: Int, key: Int): String {
            val chars = CharArray(end - start)
            for (i in chars.indices) {
                chars[i] = (ENCODED[start + i].toInt() xor key).toChar()
            }
            return String(chars)
        }
    }
}
