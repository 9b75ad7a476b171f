/*
 * A single method turns an API interface's class into an instance of that interface.
 */
package app.core.viewmodel

/**
 * 创建网络接口实例
 */
interface ApiProvider {
    fun <API> createApi(clazz: Class<API>): API
}
