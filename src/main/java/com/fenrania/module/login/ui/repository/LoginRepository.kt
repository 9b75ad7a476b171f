/*
 * Wraps the login API's code-request and login calls as suspend functions that return ApiResult
 * instead of throwing. Each call waits 200 ms, calls LoginApi, converts the response on the IO
 * dispatcher, and turns any Exception into a Failure with code 1001.
 */
package com.fenrania.module.login.ui.repository

import app.core.result.ApiResult
import app.core.viewmodel.FBaseRepository
import cn.renlenor.fcore.extension.toResult
import com.fenrania.and.libapp.entiy.User
import com.fenrania.module.login.ui.repository.api.LoginApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class LoginRepository : FBaseRepository(){

    /**
     * The API proxy is built by the base class's createApi on first use, then reused by both
     * calls.
     */
    private val apiHolder: LoginApi by lazy { createApi(LoginApi::class.java) }

    fun getApi(): LoginApi = apiHolder

    /**
     * 请求验证码
     */
    suspend fun requestCode(params: Map<String, String>) : ApiResult<Any?> {
        return try {
            delay(200)
            val response = getApi().requestCode(params)
            withContext(Dispatchers.IO) {
                response.toResult()
            }
        } catch (e: Exception) {
            // Exceptions from the delay, the API call or the conversion all end here, keeping the
            // exception and its message.
            ApiResult.Failure(e,1001, e.message)
        }
    }

    /**
     * 请求登入
     */
    suspend fun login(params: Map<String, String>) : ApiResult<User?> {
        return try {
            delay(200)
            val response = getApi().login(params)
            withContext(Dispatchers.IO) {
                response.toResult()
            }
        } catch (e: Exception) {
            ApiResult.Failure(e,1001, e.message)
        }
    }
}
