/*
 * Starts an activity or app inside the VirtualCore engine after a fixed wait. invoke makes sure
 * the engine is launched, delays, then either starts the given intent for userId or, when pkg is
 * set, launches that package and logs an analytics event if launching fails. Event strings come
 * from the shared ENCODED table through decode.
 */
package com.fenrania.module.home.viewmodel

import android.content.Intent
import com.elrozo.virtual.client.core.VirtualCore
import com.elrozo.virtual.client.ipc.VActivityManager
import com.fenrania.and.libapp.analytics.EventTracker2
import kotlinx.coroutines.delay

// Waits for the virtual engine, then starts the target intent or launches the package.
internal class OpenShootOrDefaultDelayed(
    private val delayStart: Long,
    private val pkg: String?,
    private val target: Intent,
    private val userId: Int
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        if (!VirtualCore.get().isEngineLaunched()) {
            // Waiting here comes before delay, so delayStart is counted from when this call
            // returns, not from the start of invoke.
            VirtualCore.get().waitForEngine()
        }
        delay(delayStart)
        // The result is startActivity's value when pkg is null; otherwise it is always Unit,
        // whether launchApp succeeded or not.
        return if (pkg == null) {
            VActivityManager.get().startActivity(target, userId)
        } else {
            if (!VActivityManager.get().launchApp(userId, pkg)) {
                val params: MutableMap<String, String> = HashMap()
                params[decode(47, 54, 25872)] = decode(54, 58, 30077)
                EventTracker2.instance.logEventInAppContext(decode(58, 72, 30725), params)
            }
            Unit
        }
    }

    companion object {
        private val ENCODED = shortArrayOf(
            27848, 27850, 27847, 27847, 27787, 27871, 27844, 27787, 27788, 27865, 27854, 27864,
            27870, 27846, 27854, 27788, 27787, 27849, 27854, 27853, 27844, 27865, 27854, 27787, 27788, 27842, 27845,
            27869, 27844, 27840, 27854, 27788, 27787, 27868, 27842, 27871, 27843, 27787, 27848, 27844, 27865, 27844,
            27870, 27871, 27842, 27845, 27854, 25954, 25957, 25982, 25982, 25977, 25982, 25975, -1363, -719, 10324,
            7166, 30816, 30835, 30816, 30827, 30833, 30810, 30835, 30820, 30810, 30822, 30839, 30820, 30838, 30829
        )

        // Each char of ENCODED[start, end) is xor-ed with key.
        private fun decode(start: Int, end: Int, key: Int): String {
            val chars = CharArray(end - start)
            for (i in 0 until end - start) {
                // Negative entries such as -1363 stay negative after toInt, and toChar keeps only
                // the low 16 bits of the xor.
                chars[i] = (ENCODED[start + i].toInt() xor key).toChar()
            }
            return String(chars)
        }
    }
}
