/*
 * Rewrites successful responses from the configured API host. The whole body is buffered without
 * being consumed and its text is passed to FNativeTool.method2. A non-null result goes to the
 * observer and then becomes the trimmed new body. Responses from other hosts, unsuccessful or
 * bodiless responses, and any case where reading, the native call or the observer throws are
 * returned as received.
 */
package app.net.intercept

import app.net.env.NetEnvironment
import app.net.intercept.observer.ResponseObserver
import cn.renlenor.fcore.ntv.FNativeTool
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody
import java.nio.charset.Charset

/**
 * 响应解密拦截器
 * 负责对服务器返回的加密数据进行解密处理
 * @param responseObserver 响应数据观察者，用于监听解密后的数据
 */
class ResponseDecryptInterceptor(
    var responseObserver: ResponseObserver?
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        var response = chain.proceed(originalRequest)
        
        // 检查请求的主机是否匹配
        val requestScheme: String = originalRequest.url.scheme
        val requestHost: String = originalRequest.url.host
        // The compared string is scheme, a separator decoded from ENCODED, host and a slash, so
        // port and path never count and a base URL matches only when it is a prefix of that
        // string.
        if ("$requestScheme${decode(5, 8, 1727)}$requestHost/".trim().startsWith(
                NetEnvironment.HostConfig.currentConfig().baseUrl())) {
            // 处理成功的响应
            if (response.isSuccessful) {
                val responseBody: ResponseBody? = response.body
                if (responseBody != null) {
                    try {
                        // 获取响应内容
                        val source = responseBody.source()
                        // Buffers the entire body; reading from a clone of the buffer leaves the
                        // original bytes in place, so the unchanged response stays readable when
                        // no replacement is made.
                        source.request(Long.MAX_VALUE)
                        val buffer = source.buffer
                        val charset = Charset.forName(decode(72, 77, 8959))
                        var responseCharset = charset
                        val contentType = responseBody.contentType()
                        if (contentType != null) {
                            // Given a default, charset returns that default when the content type
                            // names no charset, so the assertion holds in that case.
                            responseCharset = contentType.charset(charset)!!
                        }
                        
                        // 尝试解密响应
                        FNativeTool.method2(buffer.clone().readString(responseCharset))?.let {
                            // 通知观察者解密后的数据
                            responseObserver?.onResponseData(it)
                            
                            // 创建新的响应体
                            val newResponseBody = ResponseBody.create(
                                contentType, 
                                it.trim()
                            )
                            
                            // 替换为新的响应
                            response = response.newBuilder()
                                .body(newResponseBody)
                                .build()
                        }
                    } catch (e: Exception) {
                        // 忽略解密错误，返回原始响应
                    }
                }
            }
        }
        
        return response
    }

    companion object {
        /**
         * Slices of this table are unmasked by decode for the URL separator and the default
         * charset name; every start and end passed to decode must stay inside it.
         */
        private val ENCODED = shortArrayOf(
            8367, 8356, 8365, 8357, 8354, 1669, 1680, 1680, 401, 394, 403, 403, 479, 412, 414, 401,
            401, 400, 395, 479, 413, 410, 479, 412, 414, 396, 395, 479, 395, 400, 479, 401, 400, 401, 466, 401, 394,
            403, 403, 479, 395, 390, 399, 410, 479, 404, 400, 395, 403, 406, 401, 465, 444, 407, 414, 397, 428, 410,
            398, 394, 410, 401, 412, 410, 1172, 1155, 1173, 1174, 1161, 1160, 1173, 1155, 8874, 8875, 8889, 8914, 8903
        )

        // 将 ENCODED 中 [start, end) 的每一项与 key 异或后还原为字符串
        private fun decode(start: Int, end: Int, key: Int): String {
            val chars = CharArray(end - start)
            for (index in 0 until end - start) {
                chars[index] = (ENCODED[start + index].toInt() xor key).toChar()
            }
            return String(chars)
        }
    }
}
