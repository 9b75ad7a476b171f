/*
 * A start-up task that passes the Application to LiveEventBus's config when it runs. The
 * Application is held until then.
 */
package base.app.core.util.task

import android.app.Application
import app.async.task.AsyncTasks
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * Hands the application to the event bus, which it needs to deliver events across processes.
 */
class ContextTask(private val app: Application) : AsyncTasks.Task {
    override fun run() {
        LiveEventBus.config().setContext(app)
    }
}
