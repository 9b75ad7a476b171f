package com.fenrania.module.home.ui.activity

import id.zelory.compressor.Compressor
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * 在 IO 线程处理文件，并把结果交给 viewModel 保存.
 * @receiver ActCallback
 * @param file File
 * @param content String
 */
internal suspend fun ActCallback.saveFileFlow(
    file: File,
    content: String
) {
    // The lookup runs on the IO dispatcher because of flowOn, while collection stays in the
    // caller's context, so saveFile is not moved to IO.
    flow {
        emit(Compressor.compress(this@saveFileFlow, file))
    }
        .flowOn(Dispatchers.IO)
        .collect(ActCallbackDB(this, content))
}
