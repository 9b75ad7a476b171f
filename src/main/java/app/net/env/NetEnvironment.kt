/*
 * Holds the single network setup in a companion object. Observers are registered on it, connect()
 * stores the config and builds Retrofit, and create() makes API services from that Retrofit. The
 * two interceptors added in configureClient pass each request string and each response string to
 * every registered observer.
 */
package app.net.env

import app.net.api.BaseApiClient
import app.net.common.NetConfig
import app.net.intercept.ResponseDecryptInterceptor
import app.net.intercept.SignatureInterceptor
import app.net.intercept.observer.RequestObserver
import app.net.intercept.observer.ResponseObserver
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * The network environment: the settings in force, the observers of requests and responses, and
 * the API client built from them once [HostConfig.connect] is called.
 */
class NetEnvironment {
    companion object HostConfig : BaseApiClient() {
        /**
         * Because it is lateinit, currentConfig() and getConfig() throw
         * UninitializedPropertyAccessException until connect() has run.
         */
        private lateinit var config: NetConfig
        private var retrofit: Retrofit? = null
        /**
         * Both lists are read as each request passes through, so an observer added after connect()
         * still receives data.
         */
        private val requestObservers = mutableListOf<RequestObserver>()
        private val responseObservers = mutableListOf<ResponseObserver>()

        /**
         * Returns HostConfig so that registrations can be chained.
         */
        fun addResponseObserver(observer: ResponseObserver): HostConfig {
            responseObservers.add(observer)
            return this
        }

        fun addRequestObserver(observer: RequestObserver): HostConfig {
            requestObservers.add(observer)
            return this
        }

        @Synchronized
        fun connect(config: NetConfig) {
            // The config is stored before createRetrofit runs, so getConfig() already returns it
            // during the build.
            this.config = config
            // A second connect replaces the Retrofit. Services created earlier stay bound to the
            // previous one.
            retrofit = createRetrofit()
        }

        fun currentConfig(): NetConfig = config

        @Synchronized
        fun <API> create(clazz: Class<API>): API =
            (retrofit ?: throw IllegalStateException("NetEnvironment.connect() has not run")).create(clazz)

        override fun getConfig(): NetConfig = config

        override fun configureClient(builder: OkHttpClient.Builder) {
            // OkHttp runs application interceptors in the order they are added. The signing
            // interceptor therefore sees each request first and each response last.
            builder.addInterceptor(SignatureInterceptor(object : RequestObserver {
                // Observers receive the data in the order they were added.
                override fun onRequestData(result: String) = requestObservers.forEach { it.onRequestData(result) }
            }))
            builder.addInterceptor(ResponseDecryptInterceptor(object : ResponseObserver {
                override fun onResponseData(result: String) = responseObservers.forEach { it.onResponseData(result) }
            }))
        }
    }
}
