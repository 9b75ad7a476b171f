/*
 * A start-up task that sets autoClear(true) and lifecycleObserverAlwaysActive(false) on
 * LiveEventBus's shared config when it runs.
 */
package base.app.core.util.task

import app.async.task.AsyncTasks
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * The event bus's default set-up: observers get events while active, and unused keys are cleared.
 */
class DefaultTask : AsyncTasks.Task {
    override fun run() {
        LiveEventBus.config().autoClear(true).lifecycleObserverAlwaysActive(false)
    }
}
