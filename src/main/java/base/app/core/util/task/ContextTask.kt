package base.app.core.util.task

import android.app.Application
import app.async.task.AsyncTasks
import com.blankj.utilcode.util.Utils

/**
 * Hands the application to the utility library (caches, toasts, app info).
 */
class ContextTask(private val app: Application) : AsyncTasks.Task {
    override fun run() {
        Utils.init(app)
    }
}
