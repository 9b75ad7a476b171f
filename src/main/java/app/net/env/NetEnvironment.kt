package app.net.env

import app.net.common.NetCommon
import app.net.intercept.observer.RequestObserver
import app.net.intercept.observer.ResponseObserver

/**
 * The network environment: the settings in force and the observers of requests and responses.
 */
class NetEnvironment {
    companion object HostConfig {
        private var config: NetCommon = NetCommon
        val requestObservers = mutableListOf<RequestObserver>()
        val responseObservers = mutableListOf<ResponseObserver>()

        fun addResponseObserver(observer: ResponseObserver): HostConfig {
            responseObservers.add(observer)
            return this
        }

        fun addRequestObserver(observer: RequestObserver): HostConfig {
            requestObservers.add(observer)
            return this
        }

        fun connect(common: NetCommon) {
            config = common
        }

        fun currentConfig() = config
    }
}
