/*
 * Flow collector that passes each emitted File, with the held content text and the callback's
 * default name, to the view model's saveFile.
 */
package com.fenrania.module.home.ui.activity

import java.io.File
import kotlinx.coroutines.flow.FlowCollector

internal class ActCallbackDB(
    private val callback: ActCallback,
    private val content: String
) : FlowCollector<File> {
    override suspend fun emit(value: File) {
        callback.viewModel.saveFile(
            value,
            content,
            callback.getDefaultName()
        )
    }
}
