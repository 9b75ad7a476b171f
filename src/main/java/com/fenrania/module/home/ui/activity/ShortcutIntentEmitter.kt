/*
 * Receives the intent emitted by ShortcutIntentFlow, launches it as a shortcut for the fixed user
 * and delay, then schedules a recheck after 2500 ms.
 */
package com.fenrania.module.home.ui.activity

import android.content.Intent
import kotlinx.coroutines.flow.FlowCollector

class ShortcutIntentEmitter(
    private val launcher: ActVirtualBoxLauncher,
    private val userId: Int,
    private val delayTime: Long
) : FlowCollector<Intent> {
    override suspend fun emit(value: Intent) {
        ActVirtualBoxLauncher.launchShortcut(launcher, userId, value, delayTime)
        ActVirtualBoxLauncher.scheduleRecheck(launcher, 2500L)
    }
}
