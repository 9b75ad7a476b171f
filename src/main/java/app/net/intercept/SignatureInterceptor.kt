/*
 * Signs requests bound for the configured API host before they are sent. For methods matching
 * neither of two decoded names, the body is read as form text, parsed to a map and serialized to
 * JSON. That JSON is reported to the observer and passed to FNativeTool.method1, and the body is
 * replaced by a decoded prefix plus the signature. For the two named methods, the query string is
 * handled the same way, but the signature goes onto a URL rebuilt from scheme, host, port and
 * path. Any exception, a null body signature or a skipped content type sends the request as it
 * was.
 */
package app.net.intercept

import app.core.json.JsonMapper
import app.core.query.QueryParser
import app.net.env.NetEnvironment
import app.net.intercept.observer.RequestObserver
import cn.renlenor.fcore.extension.logVerbose
import cn.renlenor.fcore.ntv.FNativeTool
import okhttp3.Interceptor
import okhttp3.RequestBody
import okhttp3.Response
import okio.Buffer
import java.nio.charset.Charset

/**
 * 签名拦截器
 * 负责对请求参数进行签名处理，按请求方法分别处理查询参数或请求体
 * @param netRequestObserver 请求数据观察者，用于监听加签前的原始数据
 */
class SignatureInterceptor(
    var netRequestObserver: RequestObserver?
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        
        // 字符集
        var charset = Charset.forName(decode(5, 10, 10385))

        // Lowercased and trimmed so the comparisons with the decoded method names below ignore
        // case and stray spaces.
        val requestMethod: String = request.method.lowercase().trim()
        
        // 检查请求的主机是否匹配
        val requestScheme: String = request.url.scheme
        val requestHost: String = request.url.host
        val requestPort: Int = request.url.port
        val requestPath = request.url.encodedPath

        // This separator joins scheme and host both in the signed URL and in the host check below.
        val separator = decode(132, 135, 10997)
        // OkHttp reports the default port when none is written, so this always holds a colon and a
        // number; the original query is left out here.
        val fullUrl = "${requestScheme}${separator}${requestHost}:${requestPort}${requestPath}".trim()
        // Only scheme, separator, host and a slash are tested against the base URL, so port and
        // path do not affect the match.
        if ("${requestScheme}${separator}${requestHost}/".trim()
                .startsWith(NetEnvironment.HostConfig.currentConfig().baseUrl())) {

            // Methods matching neither decoded name take the body branch; the two named methods go
            // to the query branch instead.
            if (requestMethod != decode(157, 160, 13574) && requestMethod != decode(160, 166, 13685)) {
                // 处理请求体
                val requestBody = request.body
                if (requestBody != null) {
                    var requestCharset = charset
                    val contentType = requestBody.contentType()
                    if (contentType != null) {
                        requestCharset = contentType.charset(requestCharset)!!
                        charset = requestCharset

                        // When the top-level media type equals this decoded name, the body is sent
                        // unread, unsigned and unreported.
                        if (contentType.type.lowercase() == decode(184, 193, 8228)) {
                            return chain.proceed(request)
                        }
                    }

                    try {
                        // 将请求体写入缓冲区
                        val bufferedSink = Buffer()
                        // Writing into a separate buffer leaves requestBody itself untouched for
                        // the unchanged request if a later step fails.
                        requestBody.writeTo(bufferedSink)

                        // 解析表单数据
                        val formData = bufferedSink.readString(requestCharset)
                        // Each name and value is URL-decoded after the form is split, so an escaped
                        // separator stays inside its value.
                        val decodedQueryMap = QueryParser.QueryDecoder.parse(formData.trim(), decode(219, 224, 15969))
                        // The observer and the signer both receive this same JSON string.
                        val processedJson = JsonMapper.instance.toJson(decodedQueryMap)
                        
                        netRequestObserver?.onRequestData(processedJson)
                        
                        // 生成签名
                        logVerbose("${decode(224, 242, 13831)}$processedJson")
                        // On a null signature the original request is sent, but the observer has
                        // already been given the JSON.
                        val signature = FNativeTool.method1(processedJson)
                            
                        // 如果无法生成签名，直接继续请求
                        if (signature == null) return chain.proceed(request)
                        
                        // 用签名替换请求体
                        val newRequestBody = RequestBody.create(contentType, "${decode(242, 247, 10668)}$signature")
                        
                        // The replacement body holds only the decoded prefix and the signature,
                        // with the original content type; the form text is not carried into it.
                        val newRequest = request.newBuilder()
                        // Only the two decoded method names attach the new body; any other method
                        // reaching here is rebuilt with its original body.
                        when (requestMethod) {
                            decode(247, 251, 8197) -> newRequest.post(newRequestBody)
                            decode(251, 254, 11859) -> newRequest.put(newRequestBody)
                        }
                        
                        // request is replaced only after every step succeeded, so the catch below
                        // still proceeds with the unsigned original.
                        request = newRequest.build()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // An exception anywhere above sends the request unsigned instead of
                        // failing the call.
                        return chain.proceed(request)
                    }
                }
            } else if (request.url.query != null) {
                // 处理查询参数
                try {
                    // The raw encoded query is parsed, so percent-escapes are still present when
                    // it is split on the decoded separator.
                    val queryMap = QueryParser.QueryDecoder.parse(request.url.encodedQuery, decode(219, 224, 15969))
                    val arrayJson = JsonMapper.instance.toJson(queryMap)

                    logVerbose("${decode(254, 271, 9393)}$arrayJson")
                    // 发送原始数据给观察者
                    netRequestObserver?.onRequestData(arrayJson)

                    // 生成签名并添加到URL
                    val signature = FNativeTool.method1(arrayJson)
                    // The signed URL is fullUrl plus a decoded suffix and the signature, so the
                    // original query parameters no longer appear in the URL itself.
                    val signedUrl = "$fullUrl${decode(271, 277, 14045)}$signature"
                    
                    // 替换请求URL
                    request = request.newBuilder()
                        .url(signedUrl)
                        .build()
                } catch (e: Exception) {
                    e.printStackTrace()
                    logVerbose("${decode(277, 289, 8360)}${e.message}")
                    // On failure the request keeps its original URL and query.
                    return chain.proceed(request)
                }
            }
        }
        
        // Reached by requests to other hosts, named-method requests without a query, bodyless
        // requests and every request signed above.
        return chain.proceed(request)
    }
    
    companion object {
        /**
         * Every string this interceptor compares, logs or appends is an XOR-masked slice of this
         * table, unmasked by decode.
         */
        private val ENCODED = shortArrayOf(
            14356, 14367, 14358, 14366, 14361, 10436, 10437, 10455, 10428, 10409, 612, 627, 615,
            611, 627, 613, 610, 568, 635, 627, 610, 638, 633, 626, 574, 575, 14204, 14112, 14140, 14141, 14119, 14196,
            14133, 14119, 14196, 14142, 14133, 14114, 14133, 14202, 14136, 14133, 14138, 14131, 14202, 14087, 14112,
            14118, 14141, 14138, 6002, 14202, 14112, 14139, 14104, 14139, 14115, 14129, 14118, 14103, 14133, 14119,
            14129, 14204, 14104, 14139, 14135, 14133, 14136, 14129, 14202, 14086, 14107, 14107, 14080, 14205, 9499,
            9472, 9497, 9497, 9557, 9494, 9492, 9499, 9499, 9498, 9473, 9557, 9495, 9488, 9557, 9494, 9492, 9478, 9473,
            9557, 9473, 9498, 9557, 9499, 9498, 9499, 9560, 9499, 9472, 9497, 9497, 9557, 9473, 9484, 9477, 9488, 9557,
            9502, 9498, 9473, 9497, 9500, 9499, 9563, 9526, 9501, 9492, 9479, 9510, 9488, 9476, 9472, 9488, 9499, 9494,
            9488, 10959, 10970, 10970, 13735, 13740, 13733, 13741, 13738, 13802, 13748, 13750, 13739, 13735, 13729,
            13729, 13728, 13804, 13750, 13729, 13749, 13745, 13729, 13751, 13744, 13805, 13665, 13667, 13682, 13585,
            13584, 13593, 13584, 13569, 13584, 1250, 1262, 1263, 1269, 1252, 1263, 1269, 1237, 1272, 1265, 1252, 1199,
            1269, 1272, 1265, 1252, 1193, 1192, 8265, 8273, 8264, 8272, 8269, 8276, 8261, 8278, 8272, 13276, 13259,
            13272, 13272, 13275, 13260, 13200, 13260, 13275, 13279, 13274, 13293, 13258, 13260, 13271, 13264, 13273,
            13206, 13277, 13270, 13279, 13260, 13261, 13275, 13258, 13207, 15892, 15893, 15879, 15948, 15961, 13928,
            13932, 13935, 13939, 13939, 13943, 13863, 13943, 13928, 13940, 13939, -16912, 23109, 13933, 13940, 13928,
            13929, 1548, 10703, 10691, 10696, 10697, 10641, 8309, 8298, 8310, 8305, 11811, 11814, 11815, 9438, 9434,
            9433, 9413, 9413, 9409, 9361, 9430, 9428, 9413, -20666, 18675, 9435, 9410, 9438, 9439, 5306, 14050, 14014,
            14002, 14009, 14008, 14048, 8391, 8387, 8384, 8412, 8412, 8408, 8328, -20621, 29133, 32682, 32400, 4259
        )

        // 将 ENCODED 中 [start, end) 的每一项与 key 异或后还原为字符串
        private fun decode(start: Int, end: Int, key: Int): String {
            val chars = CharArray(end - start)
            for (index in 0 until end - start) {
                // decode(157, 160, 13574) reads entries 157 to 159, XORs each with 13574 and
                // yields a three-char string.
                chars[index] = (ENCODED[start + index].toInt() xor key).toChar()
            }
            return String(chars)
        }
    }
}
