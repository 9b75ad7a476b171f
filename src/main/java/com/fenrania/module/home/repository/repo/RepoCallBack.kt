/*
 * Sends feedback fields or multipart file parts through HomeApi, waiting 200 ms first and
 * converting the response with toResult on the IO dispatcher; any Exception becomes a Failure with
 * code 1001 and the exception's message.
 */
package com.fenrania.module.home.repository.repo

import cn.renlenor.fcore.extension.toResult
import com.fenrania.module.home.entiy.UploadResult
import com.fenrania.module.home.api.HomeApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import app.core.result.ApiResult
import app.core.viewmodel.FBaseRepository
import okhttp3.RequestBody

class RepoCallBack : FBaseRepository() {
    suspend fun submitCallBack(map: Map<String, String>): ApiResult<Any?> {
        return try {
            delay(200)
            val response = createApi(HomeApi::class.java).feedback(map)
            // This inner return exits the function directly, so the try expression's value is used
            // only when the catch branch runs.
            return withContext(Dispatchers.IO) {
                response.toResult()
            }
        } catch (ex: Exception) {
            ApiResult.Failure(ex, 1001, ex.message)
        }
    }


    suspend fun uploadFile(map: Map<String, RequestBody>): ApiResult<UploadResult?> {
        return try {
            delay(200)
            val response = createApi(HomeApi::class.java).uploadFile(map)
            // Only the toResult conversion is moved to IO; the uploadFile request itself is made
            // on the caller's context.
            return withContext(Dispatchers.IO) {
                response.toResult()
            }
        } catch (ex: Exception) {
            ApiResult.Failure(ex, 1001, ex.message)
        }
    }

}
