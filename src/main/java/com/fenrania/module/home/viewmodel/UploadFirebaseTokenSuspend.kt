/*
 * Suspend request that merges a token into the common user-info map and passes it to the home view
 * model's repository, returning the repository's ApiResult unchanged.
 */
package com.fenrania.module.home.viewmodel

import app.core.result.ApiResult
import com.fenrania.and.libapp.util.buildUserInfo

// Sends the token together with the common request parameters.
internal class UploadFirebaseTokenSuspend(
    private val token: String,
    private val viewModel: ViewModelHome
) : suspend () -> ApiResult<Any?> {
    override suspend fun invoke(): ApiResult<Any?> {
        val params: HashMap<String, String> = buildUserInfo()
        // The 12-char key from ENCODED[47, 59) overwrites any entry of the same name that
        // buildUserInfo already put in the map.
        params[decode(47, 59, 31125)] = token
        return viewModel.repository.uploadFirebaseToken(params)
    }

    companion object {
        private val ENCODED = shortArrayOf(
            23727, 23725, 23712, 23712, 23788, 23736, 23715, 23788, 23787, 23742, 23721, 23743,
            23737, 23713, 23721, 23787, 23788, 23726, 23721, 23722, 23715, 23742, 23721, 23788, 23787, 23717, 23714,
            23738, 23715, 23719, 23721, 23787, 23788, 23739, 23717, 23736, 23716, 23788, 23727, 23715, 23742, 23715,
            23737, 23736, 23717, 23714, 23721, 31218, 31226, 31226, 31218, 31225, 31216, 31178, 31201, 31226, 31230,
            31216, 31227
        )

        // Each char of ENCODED[start, end) is xor-ed with key.
        private fun decode(start: Int, end: Int, key: Int): String {
            // decode(47, 59, 31125) allocates 12 chars; each is the table entry xor 31125,
            // truncated to 16 bits by toChar.
            val chars = CharArray(end - start)
            for (i in 0 until end - start) {
                chars[i] = (ENCODED[start + i].toInt() xor key).toChar()
            }
            return String(chars)
        }
    }
}
