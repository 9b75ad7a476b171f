/*
 * Wraps one shortcut launch as a suspend call. execute() builds a cold flow from
 * ShortcutIntentFlow and collects it with a ShortcutIntentEmitter, so nothing runs until execute()
 * is called and awaited.
 */
package com.fenrania.module.home.ui.activity

import android.content.Intent
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.Dispatchers

internal class ShortcutLaunchCoroutine(
    private val targetIntent: Intent?,
    private val launcher: ActVirtualBoxLauncher,
    private val userId: Int,
    private val delayTime: Long
) {
    suspend fun execute() {
        // The flow emits one intent, built on the main dispatcher because of flowOn.
        val flow = flow<Intent> {
            with(ShortcutIntentFlow) {
                emitShortcutIntent(targetIntent)
            }
        }.flowOn(Dispatchers.Main)
        val collector = ShortcutIntentEmitter(launcher, userId, delayTime)
        // flowOn affects only the upstream side, so the emitter's launch and recheck run in the
        // coroutine context that calls execute().
        flow.collect(collector)
    }
}
