/*
 * A start-up task that, when run, initialises the key-value store and then the file downloader,
 * both with the application instance.
 */
package com.fenrania.and.libapp.startup

import android.app.Application
import app.async.task.AsyncTasks
import app.settings.MmkvStore
import com.liulishuo.filedownloader.FileDownloader

/**
 * Opens the key-value store, which every screen reads from its start, and readies the downloader
 * for the server's hot apps.
 */
class SdkInitTask(private val app: Application) : AsyncTasks.Task {
    override fun run() {
        MmkvStore.getInstance().init(app)
        FileDownloader.setup(app)
    }
}
