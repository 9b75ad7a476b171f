package com.fenrania.and.libapp.startup

import android.app.Application
import app.async.task.AsyncTasks
import app.settings.MmkvStore

/**
 * Opens the key-value store, which every screen reads from its start.
 */
class SdkInitTask(private val app: Application) : AsyncTasks.Task {
    override fun run() {
        MmkvStore.getInstance().init(app)
    }
}
