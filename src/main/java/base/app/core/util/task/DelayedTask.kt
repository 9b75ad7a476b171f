/*
 * A start-up task that prepares ARouter in a fixed order. The debug switches go first, then the
 * generated route table, then init with the Application.
 */
package base.app.core.util.task

import android.app.Application
import app.async.task.AsyncTasks
import com.alibaba.android.arouter.launcher.ARouter
import com.fenrania.and.wkabd.app.RouteTable

/**
 * Starts the router (with its log and debug mode when debug is set), with the app's route table
 * handed to it first, so routes resolve without scanning the app's dex files.
 */
class DelayedTask(private val app: Application, private val debug: Boolean) : AsyncTasks.Task {
    override fun run() {
        if (debug) {
            // Both switches are set before ARouter.init, because ARouter reads them when it
            // initializes.
            ARouter.openLog()
            ARouter.openDebug()
        }
        // The table is registered ahead of init, so init already finds the routes.
        RouteTable.register()
        ARouter.init(app)
    }
}
