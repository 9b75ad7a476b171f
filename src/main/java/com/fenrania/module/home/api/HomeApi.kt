/*
 * Declares the home module's HTTP endpoints as suspend Retrofit methods, so callers invoke them
 * from a coroutine and get the decoded body back directly, with no callback. Each method takes a
 * plain map that the caller fills. @QueryMap turns it into URL query parameters, @FieldMap into a
 * form-encoded POST body, and @PartMap into multipart parts. Every result comes wrapped in
 * ApiResponse with a nullable payload, so callers must handle a missing body. The methods share no
 * state and need no call order.
 */
package com.fenrania.module.home.api

import core.app.base.net.response.ApiResponse
import com.fenrania.and.libapp.entiy.User
import com.fenrania.module.home.entiy.AlertInfo
import com.fenrania.module.home.entiy.AppItem
import com.fenrania.module.home.entiy.HomeItem
import com.fenrania.module.home.entiy.HomeListEntity
import com.fenrania.module.home.entiy.PhoneCategory
import com.fenrania.module.home.entiy.UploadResult
import okhttp3.RequestBody
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PartMap
import retrofit2.http.QueryMap

interface HomeApi {

    // 获取商品列表 (GET)
    @GET("api/vip/getGoodsList")
    suspend fun getGoodsList(
        @QueryMap params: Map<String, String>
    ): ApiResponse<AppItem?>

    // Google 授权校验 (POST)
    @FormUrlEncoded
    @POST("api/order/googleAuth")
    suspend fun googleAuth(
        @FieldMap params: Map<String, String>
    ): ApiResponse<String?>

    // 上传文件 (multipart/form-data)
    @Multipart
    @POST("api/file/uploadToPublic")
    suspend fun uploadFile(
        @PartMap params: @JvmSuppressWildcards Map<String, RequestBody>
    ): ApiResponse<UploadResult?>

    // 获取应用包列表 (POST)
    @FormUrlEncoded
    @POST("api/tools/getPackage")
    suspend fun getPackage(
        @FieldMap params: Map<String, String>
    ): ApiResponse<List<HomeItem>?>

    // 手机分类 (POST)
    @FormUrlEncoded
    @POST("api/tools/phoneCate")
    suspend fun getPhoneCategory(
        @FieldMap params: Map<String, String>
    ): ApiResponse<PhoneCategory?>

    // 版本升级 (POST)
    @FormUrlEncoded
    @POST("api/tools/upgrade")
    suspend fun upgrade(
        @FieldMap params: Map<String, String>
    ): ApiResponse<Any?>

    // 用户提醒查询 (POST)
    @FormUrlEncoded
    @POST("api/user/alert")
    suspend fun alertUser(
        @FieldMap params: Map<String, String>
    ): ApiResponse<AlertInfo?>

    // 绑定 Google Token (POST)
    @FormUrlEncoded
    @POST("api/user/bindGoogleToken")
    suspend fun bindGoogleToken(
        @FieldMap params: Map<String, String>
    ): ApiResponse<Any?>

    // 获取支付结果 (POST)
    @FormUrlEncoded
    @POST("api/vip/getPayResult")
    suspend fun getPayResult(
        @FieldMap params: Map<String, String>
    ): ApiResponse<HomeListEntity?>

    // 游客登录 (POST)
    @FormUrlEncoded
    @POST("api/login/loginVisitor")
    suspend fun loginVisitor(
        @FieldMap params: Map<String, String>
    ): ApiResponse<User?>

    // 用户信息 (POST)
    @FormUrlEncoded
    @POST("api/user/getInfo")
    suspend fun getUserInfo(
        @FieldMap params: Map<String, String>
    ): ApiResponse<User?>

    // 反馈 (POST)
    @FormUrlEncoded
    @POST("api/User/feedback")
    suspend fun feedback(
        @FieldMap params: Map<String, String>
    ): ApiResponse<Any?>

    // 删除用户 (POST)
    @FormUrlEncoded
    @POST("api/User/delete")
    suspend fun deleteUser(
        @FieldMap params: Map<String, String>
    ): ApiResponse<Any?>
}
