/*
 * Declares the Retrofit calls for the login screens. Both send their parameters as form fields and
 * suspend until the server's ApiResponse comes back; login carries a User as its data, and
 * requestCode carries any value.
 */
package com.fenrania.module.login.ui.repository.api

import com.fenrania.and.libapp.entiy.User
import core.app.base.net.response.ApiResponse
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface LoginApi {

    // 请求验证码 (POST)
    @FormUrlEncoded
    @POST("api/login/requestCode")
    suspend fun requestCode(
        @FieldMap params: Map<String, String>
    ): ApiResponse<Any?>

    // 登入 (POST)
    @FormUrlEncoded
    @POST("api/login/login")
    suspend fun login(
        @FieldMap params: Map<String, String>
    ): ApiResponse<User?>
}
