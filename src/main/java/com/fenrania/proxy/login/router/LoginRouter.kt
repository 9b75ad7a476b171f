/*
 * Connects callers to the login module through ARouter. getServer looks up the login service, and
 * navigateToLogin logs an analytics event before opening the login screen for a result. Route and
 * event strings are unmasked once, when the companion initialises; PATH_LOGIN sits after ENCODED
 * so the array exists when it is decoded.
 */
package com.fenrania.proxy.login.router

import android.app.Activity
import cn.renlenor.fcore.router.BaseRouter
import cn.renlenor.fcore.router.IRouterServer
import com.alibaba.android.arouter.launcher.ARouter
import com.fenrania.and.libapp.analytics.EventTracker2
import com.fenrania.proxy.login.service.ILoginService

class LoginRouter : BaseRouter() {
    override fun getServer(path: String): IRouterServer {
        // The route always comes from slice 4–18 of ENCODED, not from path. The cast throws if
        // navigation() returns null or a non-ILoginService.
        return ARouter.getInstance().build(decode(4, 18, 448)).navigation() as ILoginService
    }

    fun navigateToLogin(context: Activity) {
        EventTracker2.instance.logEventInAppContext(decode(104, 128, 5627))
        // Request code 6 makes ARouter start the screen for a result, so the calling Activity
        // receives 6 in onActivityResult.
        ARouter.getInstance().build(PATH_LOGIN).navigation(context, 6)
    }

    companion object {
        // Strings are stored XOR-masked; decode() unmasks one slice of this array with its key.
        private val ENCODED = shortArrayOf(9281, 9296, 9285, 9305, 495, 428, 431, 423, 425, 430, 495, 435, 421, 434,
                438, 425, 419, 421, 186, 161, 184, 184, 244, 183, 181, 186, 186, 187, 160, 244, 182, 177, 244, 183, 181,
                167, 160, 244, 160, 187, 244, 186, 187, 186, 249, 186, 161, 184, 184, 244, 160, 173, 164, 177, 244, 183,
                187, 185, 250, 186, 181, 185, 167, 250, 164, 166, 187, 172, 173, 250, 184, 187, 179, 189, 186, 250, 167,
                177, 166, 162, 189, 183, 177, 250, 157, 152, 187, 179, 189, 186, 135, 177, 166, 162, 189, 183, 177, 4473,
                4469, 4468, 4462, 4479, 4450, 4462, 5534, 5517, 5534, 5525, 5519, 5540, 5527, 5524, 5532, 5522, 5525,
                5515, 5530, 5532, 5534, 5540, 5534, 5507, 5515, 5524, 5512, 5518, 5513, 5534, 4569, 4506, 4505, 4497,
                4511, 4504, 4569, 4503, 4501, 4482, 4569, 4535, 4501, 4482, 4538, 4505, 4497, 4511, 4504)

        /** The login screen's route; the route table maps it to the screen. */
        @JvmField
        val PATH_LOGIN = decode(128, 147, 4598)

        /**
         * Reads this companion's own ENCODED, so these slices and keys only fit that array.
         */
        private fun decode(start: Int, end: Int, key: Int): String {
            val chars = CharArray(end - start)
            for (index in 0 until end - start) {
                chars[index] = (ENCODED[start + index].toInt() xor key).toChar()
            }
            return String(chars)
        }
    }
}
