/*
 * Implements ARouter's ISyringe for ActStartLauncher. inject casts the target and copies a
 * parcelable extra from its current intent into dataBundle, so the activity must call inject again
 * after replacing its intent.
 */
package com.fenrania.module.home.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter locates this injector by the activity's class name plus "$$ARouter$$Autowired"
class `ActStartLauncher$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        // Fetched and stored on every call. The injection below reads only the parcelable extra.
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        // Any other target type throws ClassCastException here.
        val substitute = target as ActStartLauncher
        // A missing extra yields null, which overwrites any bundle set earlier.
        substitute.dataBundle = substitute.intent.getParcelableExtra(
            decodeString(0, 8, -21964)
        )
    }

    companion object {
        private val encodedChars =
            shortArrayOf(-21936, -21931, -21952, -21931, -21909, -21930, -21951, -21926)

        // XOR-decodes the slice [startIndex, endIndex) of encodedChars with the given key
        private fun decodeString(startIndex: Int, endIndex: Int, key: Int): String {
            val result = CharArray(endIndex - startIndex)
            for (i in 0 until endIndex - startIndex) {
                result[i] = (encodedChars[startIndex + i].toInt() xor key).toChar()
            }
            return String(result)
        }
    }
}
