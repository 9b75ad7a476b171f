package com.fenrania.module.home.ui.activity

import android.view.LayoutInflater
import androidx.activity.ComponentActivity
import com.fenrania.module.home.binding.AcHomeSettingAboutBinding
import java.lang.reflect.Method

/**
 * A function object, so the activity can write BindingInflater(this)() inside its lazy block.
 */
class BindingInflater(private val activity: ComponentActivity) : () -> AcHomeSettingAboutBinding {

    override fun invoke(): AcHomeSettingAboutBinding {
        val layoutInflater = activity.layoutInflater

        // 通过反射调用绑定类的静态 inflate 方法
        val method: Method =
            AcHomeSettingAboutBinding::class.java.getMethod(decryptString(14, 15, 23633), LayoutInflater::class.java)

        // The receiver is null because the target is a static method. The cast throws
        // ClassCastException if the result is not this binding type.
        return (method.invoke(
            null,
            layoutInflater
        ) as AcHomeSettingAboutBinding)

    }

    companion object {

        private val decryptedStrings = shortArrayOf(16835, 16846, 16854, 16832, 16858, 16859, 16870,
            16833, 16841, 16835, 16846, 16859, 16842, 16861, 23602, 20056, 20035, 20058, 20058, 19990,
            20053, 20055, 20056, 20056, 20057, 20034, 19990, 20052, 20051, 19990, 20053, 20055,
            20037, 20034, 19990, 20034, 20057, 19990, 20056, 20057, 20056, 19995, 20056, 20035,
            20058, 20058, 19990, 20034, 20047, 20038, 20051, 19990, 20053, 20057, 20059, 19992,
            20056, 20055, 20059, 20037, 19992, 20059, 20057, 20050, 20035, 20058, 20051, 19992,
            20062, 20057, 20059, 20051, 19992, 20050, 20055, 20034, 20055, 20052, 20063, 20056,
            20050, 20063, 20056, 20049, 19992, 20087, 20053, 20094, 20057, 20059, 20051, 20069,
            20051, 20034, 20034, 20063, 20056, 20049, 20087, 20052, 20057, 20035, 20034, 20090,
            20055, 20047, 20057, 20035, 20034, 20084, 20063, 20056, 20050, 20063, 20056, 20049)

        // 将数组中 [startIndex, endIndex) 的值与 key 异或，还原出字符串
        private fun decryptString(startIndex: Int, endIndex: Int, key: Int): String {
            // Same rule as the activity's decoder: the length is endIndex - startIndex, and each
            // value is XORed with the key and narrowed to a char. (14, 15) yields one char.
            val decryptedChars = CharArray(endIndex - startIndex)
            for (i in startIndex until endIndex) {
                decryptedChars[i - startIndex] = (decryptedStrings[i].toInt() xor key).toChar()
            }
            return String(decryptedChars)
        }

    }
}
