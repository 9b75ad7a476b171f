/*
 * Builds a Retrofit instance for a subclass: createRetrofit makes a new OkHttpClient with timeouts
 * from getConfig, lets the subclass add to its builder through configureClient, then adds a Gson
 * converter and the config's base URL. Each call builds a separate client.
 */
package app.net.api

import app.net.common.NetConfig
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * API客户端基类
 * 负责封装OkHttp和Retrofit的初始化
 * 不同实现可以覆盖相应方法进行定制
 */
abstract class BaseApiClient {

    protected abstract fun getConfig(): NetConfig

    /**
     * 创建OkHttp客户端
     */
    private fun createHttpClient(): OkHttpClient {
        // Timeouts are set first, so any a subclass sets in configureClient replace them.
        val builder = OkHttpClient.Builder()
            .connectTimeout(getConfig().connectTimeout(), TimeUnit.MILLISECONDS)
            .readTimeout(getConfig().readTimeout(), TimeUnit.MILLISECONDS)
            .writeTimeout(getConfig().writeTimeout(), TimeUnit.MILLISECONDS)

        // 配置客户端（添加拦截器等）
        configureClient(builder)

        return builder.build()
    }

    /**
     * 配置OkHttp客户端
     * 子类实现此方法添加拦截器或其他配置
     */
    protected abstract fun configureClient(builder: OkHttpClient.Builder)

    /**
     * 创建Retrofit实例
     */
    protected fun createRetrofit(): Retrofit {
        return Retrofit.Builder()
            .client(createHttpClient())
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(getConfig().baseUrl())
            .build()
    }

}
