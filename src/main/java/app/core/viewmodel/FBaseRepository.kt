/*
 * Wraps network and local-data calls in suspend helpers that wait a fixed delay, run the caller's
 * block and turn the outcome into an ApiResult, using code 200 for success and 1001 for failure.
 * doNet converts an ApiResponse on the IO dispatcher, doDb treats null as failure, and
 * requestNetWithTimeOut maps a timeout to a NetworkException failure. Subclasses obtain service
 * interfaces through createApi. Fixed messages are restored at runtime by decodeString from a
 * companion short array.
 */
package app.core.viewmodel

import app.net.env.NetEnvironment
import app.core.exception.DataException
import app.core.exception.NetworkException
import core.app.base.net.response.ApiResponse
import app.core.result.ApiResult
import cn.renlenor.fcore.extension.toResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

abstract class FBaseRepository : ApiProvider {

    /**
     * 延时后执行网络请求，并在 IO 线程将响应转换为统一结果，异常时返回失败结果
     */
    suspend inline fun <T : Any> doNet(dataDelay: Long = 200L, crossinline block: suspend () -> ApiResponse<T>): ApiResult<T> {
        return try {
            delay(dataDelay)
            val data = block()
            // Only the conversion moves to the IO dispatcher; block itself runs in the caller's
            // context.
            withContext(Dispatchers.IO) {
                data.toResult()
            }
        } catch (ex: Exception) {
            ApiResult.Failure(ex, 1001, ex.message)
        }
    }

    /**
     * 延时后执行本地数据操作，结果为 null 或发生异常时返回失败结果
     */
    suspend inline fun <T> doDb(dataDelay: Long = 200L, crossinline block: suspend () -> T): ApiResult<T> {
        return try {
            delay(dataDelay)
            val dbData = block()
            // Any non-null value, including an empty collection, counts as success.
            if (dbData != null) {
                ApiResult.Success(dbData, 200, decodeString(12, 19, 2614))
            } else {
                // Uses the first 12 entries of the array, while the success message uses entries
                // 12 until 19, so the two slices do not overlap.
                val exception = DataException(decodeString(0, 12, 7199))
                ApiResult.Failure(exception, 1001, exception.message)
            }
        } catch (ex: Exception) {
            ApiResult.Failure(ex, 1001, ex.message)
        }
    }


    /**
     * 延时后执行请求，并限制其执行时间
     * @param timeMillis 设定的超时时间
     * @param block 实际执行的请求
     */
    suspend inline fun <T : Any> requestNetWithTimeOut(
        dataDelay: Long = 200L,
        timeMillis: Long = 10000L,
        crossinline block: suspend () -> ApiResult<T>
    ): ApiResult<T> {
        // The delay sits outside the timeout, so with the defaults a call can take up to 200 +
        // 10000 ms.
        delay(dataDelay)
        val result = withTimeoutOrNull(timeMillis) {
            try {
                block()
            } catch (ex: Exception) {
                ApiResult.Failure(ex, 1001, ex.message)
            }
        }
        // 超时时 result 为 null，按失败处理
        val exception = NetworkException()
        return result ?: ApiResult.Failure(exception, 1001, exception.message)
    }

    /**
     * 在 IO 调度器中执行传入的操作，并返回执行结果
     */
    suspend inline fun <T : Any> runOnIo(crossinline block: suspend () -> T): T {
        return withContext(Dispatchers.IO) {
            block()
        }
    }


    /** 成功结果，默认不带数据 */
    fun <T> success(data: T? = null): ApiResult<T?> = ApiResult.Success(data, 200, null)

    /** 失败结果，带异常与其消息 */
    fun failed(msg: String?, e: Exception): ApiResult<Nothing> = ApiResult.Failure(e, 1001, msg)

    fun failed(e: Exception): ApiResult<Nothing> = failed(e.message, e)

    /**
     * 创建 Api。
     */
    override fun <API> createApi(clazz: Class<API>): API {
        return NetEnvironment.HostConfig.create(clazz)
    }

    companion object {
        // 加密存储的文本数据
        @PublishedApi
        internal val ENCODED_TEXT = shortArrayOf(
            7291, 7294, 7275, 7294, 7231, 7286, 7276, 7231, 7281, 7274, 7283, 7283,
            2629, 2627, 2645, 2645, 2643, 2643, 2642
        )

        // 将 [start, end) 区间内的数据与 key 异或，运行时还原文本
        @PublishedApi
        internal fun decodeString(start: Int, end: Int, key: Int): String {
            // Requires 0 <= start <= end <= 19, the array size, or indexing throws; slice 0 until
            // 12 yields 12 chars.
            val chars = CharArray(end - start)
            for (i in 0 until end - start) {
                // Each short is widened to Int, XORed with key, and the low 16 bits become the
                // char at position i.
                chars[i] = (ENCODED_TEXT[start + i].toInt() xor key).toChar()
            }
            return String(chars)
        }
    }


}
