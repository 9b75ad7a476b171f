/*
 * Runs the feedback send as one network job through BaseViewModel's doNetRun: the upload with the
 * text is the block, success posts true to submitResult, and failure toasts the server's message.
 */
package com.fenrania.module.home.viewmodel

import androidx.lifecycle.MutableLiveData
import app.core.result.ApiResult
import app.core.viewmodel.BaseViewModel
import app.log.Toaster
import com.fenrania.module.home.repository.repo.RepoCallBack
import java.io.File

/**
 * The feedback screen's view model: uploads the attached picture and sends the feedback with it.
 */
class ViewModelCallBack : BaseViewModel() {

    val repo = RepoCallBack()

    /** Set to true once the server has the feedback. */
    val submitResult = MutableLiveData<Boolean>()

    /** Uploads [file], then sends [content] of the given [type] with the picture's address. */
    @Suppress("UNCHECKED_CAST")
    fun saveFile(file: File, content: String, type: Int) {
        // The cast only widens the result type for doNetRun; success ignores the data, so only the
        // outcome matters.
        doNetRun(
            block = { uploadFileContinuation(file, type, content) as ApiResult<Any?> },
            success = { _, _, _ -> submitResult.value = true },
            failed = { _, msg -> Toaster.print(msg) },
        )
    }
}
