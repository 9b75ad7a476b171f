/*
 * Fetches phone category data from HomeApi and turns the response into an ApiResult. The one
 * suspend method waits briefly, builds the API, calls it with an empty parameter map, and converts
 * the response on the IO dispatcher.
 */
package com.fenrania.module.home.repository.repo

import app.core.result.ApiResult
import app.core.viewmodel.FBaseRepository
import cn.renlenor.fcore.extension.toResult
import com.fenrania.module.home.api.HomeApi
import com.fenrania.module.home.entiy.PhoneCategory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class ModifyPhoneRepository : FBaseRepository() {

    //获取数据
    suspend fun getTheModifyData(): ApiResult<PhoneCategory?> {
        return try {
            delay(200)
            val api = createApi(HomeApi::class.java)
            val response = api.getPhoneCategory(mapOf())
            return withContext(Dispatchers.IO) {
                response.toResult()
            }
        } catch (e: java.lang.Exception) {
            // Any exception from the delay, API creation, call or conversion becomes a Failure
            // with code 1001 and the exception's message.
            ApiResult.Failure(e, 1001, e.message)
        }

    }
}
