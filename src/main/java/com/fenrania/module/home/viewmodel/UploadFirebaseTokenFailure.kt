/*
 * Failure handler that drops one stored MmkvStore entry, whatever the failure data, code or
 * message.
 */
package com.fenrania.module.home.viewmodel

import app.settings.MmkvStore

// Failure callback of uploadFirebaseToken.
internal class UploadFirebaseTokenFailure : suspend (Any?, Int, String?) -> Unit {
    override suspend fun invoke(data: Any?, code: Int, message: String?) {
        // The key is the 20 chars decoded from ENCODED[0, 20) with key 27158, so the same entry is
        // removed on every failure, including repeated ones.
        MmkvStore.getInstance().remove(decode(0, 20, 27158))
    }

    companion object {
        private val ENCODED = shortArrayOf(
            27205, 27206, 27209, 27229, 27219, 27215, 27209, 27205, 27219, 27224, 27218, 27209,
            27216, 27231, 27204, 27219, 27220, 27223, 27205, 27219, 25292, 25294, 25283, 25283, 25231, 25307, 25280,
            25231, 25224, 25309, 25290, 25308, 25306, 25282, 25290, 25224, 25231, 25293, 25290, 25289, 25280, 25309,
            25290, 25231, 25224, 25286, 25281, 25305, 25280, 25284, 25290, 25224, 25231, 25304, 25286, 25307, 25287,
            25231, 25292, 25280, 25309, 25280, 25306, 25307, 25286, 25281, 25290
        )

        // Each char of ENCODED[start, end) is xor-ed with key.
        private fun decode(start: Int, end: Int, key: Int): String {
            // Length is end - start; a range outside ENCODED throws instead of returning a partial
            // string.
            val chars = CharArray(end - start)
            for (i in 0 until end - start) {
                chars[i] = (ENCODED[start + i].toInt() xor key).toChar()
            }
            return String(chars)
        }
    }
}
