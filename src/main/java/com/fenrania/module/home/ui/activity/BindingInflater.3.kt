package com.fenrania.module.home.ui.activity

import android.view.LayoutInflater
import androidx.activity.ComponentActivity
import androidx.viewbinding.ViewBinding
import com.fenrania.module.home.binding.ActVirtualBoxLauncherBinding
import java.util.Objects

class BindingInflater(
    private val activity: ComponentActivity
) : () -> ViewBinding {
    override fun invoke(): ViewBinding {
        // The generated binding's inflate method is looked up by reflection, taking only a
        // LayoutInflater. If the name does not resolve, getMethod throws NoSuchMethodException.
        val inflateMethod = ActVirtualBoxLauncherBinding::class.java.getMethod(
            decodeString(14, 15, 18201),
            LayoutInflater::class.java
        )
        // The method is static, so the receiver is null. A null result throws NullPointerException
        // with the decoded message, and the cast fails on any other binding type.
        return Objects.requireNonNull(
            inflateMethod.invoke(null, activity.layoutInflater),
            decodeString(15, 119, 20062)
        ) as ActVirtualBoxLauncherBinding
    }

    companion object {
        // XOR-decodes a slice of STR_DECODE_BLOCK with the given key
        private fun decodeString(start: Int, end: Int, key: Int): String {
            val STR_DECODE_KEY = key
            // Each call decodes start until end. For example, (15, 119) gives 104 chars, and (14,
            // 15) gives one.
            val chars = CharArray(end - start)
            for (i in 0 until end - start) {
                chars[i] = ((STR_DECODE_BLOCK[start + i]).toInt() xor STR_DECODE_KEY).toChar()
            }
            return String(chars)
        }

        private val STR_DECODE_BLOCK = shortArrayOf(21510, 21515, 21523, 21509, 21535, 21534, 21539, 21508, 21516, 21510, 21515, 21534,
            21519, 21528, 18298, 20016, 20011, 20018, 20018, 20094, 20029, 20031, 20016, 20016,
            20017, 20010, 20094, 20028, 20027, 20094, 20029, 20031, 20013, 20010, 20094, 20010,
            20017, 20094, 20016, 20017, 20016, 20083, 20016, 20011, 20018, 20018, 20094, 20010,
            20007, 20014, 20027, 20094, 20029, 20017, 20019, 20080, 20016, 20031, 20019, 20013,
            20080, 20019, 20017, 20026, 20011, 20018, 20027, 20080, 20022, 20017, 20019, 20027,
            20080, 20026, 20031, 20010, 20031, 20028, 20023, 20016, 20026, 20023, 20016, 20025,
            20080, 19999, 20029, 20010, 19976, 20023, 20012, 20010, 20011, 20031, 20018, 19996,
            20017, 20006, 19986, 20031, 20011, 20016, 20029, 20022, 20027, 20012, 19986, 20031,
            20007, 20017, 20011, 20010, 19996, 20023, 20016, 20026, 20023, 20016, 20025)
    }
}
