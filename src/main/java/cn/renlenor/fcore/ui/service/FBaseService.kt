/*
 * Gives Android services a coroutine scope tied to the service's lifetime, and helpers that launch
 * suspend work in it and report each outcome through caller-supplied callbacks. Both
 * ApiResult-based runners unwrap a Success to the success callback and turn a Failure into a
 * thrown exception. The shared catch maps that exception to a message, or to a code plus message,
 * for the failed callback. Every launch shares the one scope, which onDestroy cancels.
 */
package cn.renlenor.fcore.ui.service

import android.app.Service
import app.core.exception.DataException
import app.core.exception.NetworkException
import app.core.exception.ServerException
import app.core.result.ApiResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class FBaseService : Service() {

    /**
     * A SupervisorJob keeps one failed launch from cancelling the scope or its other launches.
     */
    private val mServiceJob = SupervisorJob()

    /**
     * Launches default to the main thread, so callbacks not wrapped in withContext run there.
     */
    private val mServiceScope = CoroutineScope(Dispatchers.Main + mServiceJob)

    /**
     * 执行异步
     */
    fun <T> doAsyncRun(
        startBlock: suspend () -> Unit = {},
        ioBlock: suspend () -> T,
        resultBlock: suspend (T?) -> Unit = {},
        errorBlock: suspend (Exception) -> Unit = {},
        complete: suspend (T?) -> Unit = {},
    ) {
        mServiceScope.launch {
            // This stays null if ioBlock throws, so complete then receives null as well as when
            // ioBlock itself returns null.
            var data: T? = null
            // startBlock runs before the try, so only exceptions from ioBlock or resultBlock reach
            // errorBlock.
            withContext(Dispatchers.Main) {
                startBlock.invoke()
            }
            try {
                // Only ioBlock moves to the IO dispatcher, and the launch resumes on Main for
                // resultBlock.
                data = withContext(Dispatchers.IO) {
                    ioBlock.invoke()
                }
                resultBlock.invoke(data)
            } catch (e: Exception) {
                errorBlock.invoke(e)
            } finally {
                // Runs after either resultBlock or errorBlock, with whatever data was assigned.
                complete.invoke(data)
            }
        }
    }

    /**
     * 执行数据库操作
     */
    fun <T> doDbRun(
        block: suspend () -> ApiResult<T>,
        success: suspend (T?) -> Unit = {},
        failed: suspend (String) -> Unit = {},
        complete: suspend () -> Unit = {},
    ) {
        mServiceScope.launch {
            try {
                // block runs on the scope's Main dispatcher, so any thread switch is left to block
                // itself.
                when (val result = block()) {
                    is ApiResult.Success -> success.invoke(result.data)
                    is ApiResult.Failure -> {
                        // A Failure carrying a DataException counts as success with null data. Any
                        // other Failure is rethrown into the catch below.
                        if (result.exception is DataException) {
                            success.invoke(null)
                        } else {
                            throw result.exception
                        }
                    }
                }
            } catch (e: Exception) {
                // Each branch picks a message for failed. For ServerException its own msg is used,
                // falling back to a fixed decoded text. NetworkException and DataException share
                // one fixed text built from the same codes and key. Any other exception uses its
                // message or a third fallback.
                when (e) {
                    is ServerException -> failed.invoke(
                        e.msg ?: decodeString(
                            shortArrayOf(
                                23293, 23249, 23248, 23248, 23259, 23261, 23242, 23255, 23249, 23248, 23198,
                                23245, 23259, 23244, 23240, 23259, 23244, 23198, 23259, 23238, 23261, 23259,
                                23246, 23242, 23255, 23249, 23248
                            ), 23230
                        )
                    )
                    is NetworkException -> failed.invoke(
                        decodeString(
                            shortArrayOf(
                                26011, 26039, 26038, 26038, 26045, 26043, 26028, 26033, 26039, 26038, 26104,
                                26027, 26045, 26026, 26030, 26045, 26026, 26104, 26028, 26033, 26037, 26045,
                                26039, 26029, 26028
                            ), 26072
                        )
                    )
                    is DataException -> failed.invoke(
                        decodeString(
                            shortArrayOf(
                                26011, 26039, 26038, 26038, 26045, 26043, 26028, 26033, 26039, 26038, 26104,
                                26027, 26045, 26026, 26030, 26045, 26026, 26104, 26028, 26033, 26037, 26045,
                                26039, 26029, 26028
                            ), 26072
                        )
                    )
                    else -> failed.invoke(
                        e.message ?: decodeString(
                            shortArrayOf(
                                23589, 23614, 23611, 23614, 23615, 23591, 23614, 23664, 23605, 23586, 23586,
                                23615, 23586
                            ), 23632
                        )
                    )
                }
            } finally {
                // Runs after success or failed, including the DataException-as-success path.
                complete.invoke()
            }
        }
    }

    /**
     * 执行网络操作
     */
    fun <T : Any> doNetRun(
        block: suspend () -> ApiResult<T>,
        success: suspend (T?, Int, String?) -> Unit = { _, _, _ -> },
        failed: suspend (Int, String) -> Unit = { _, _ -> },
        complete: suspend () -> Unit = {},
    ) {
        mServiceScope.launch {
            try {
                // Success forwards its data, code and msg. Every Failure is rethrown, with no
                // DataException special case as in doDbRun.
                when (val result = block()) {
                    is ApiResult.Success -> success.invoke(result.data, result.code, result.msg)
                    is ApiResult.Failure -> throw result.exception
                }
            } catch (e: Exception) {
                // Every branch reports code 1001, so callers tell failures apart only by the
                // message text.
                when (e) {
                    is ServerException -> failed.invoke(
                        1001, e.msg ?: decodeString(
                            shortArrayOf(
                                25672, 25700, 25701, 25701, 25710, 25704, 25727, 25698, 25700, 25701, 25643,
                                25720, 25710, 25721, 25725, 25710, 25721, 25643, 25710, 25715, 25704, 25710,
                                25723, 25727, 25698, 25700, 25701
                            ), 25611
                        )
                    )
                    is NetworkException -> failed.invoke(
                        1001, decodeString(
                            shortArrayOf(
                                28931, 28975, 28974, 28974, 28965, 28963, 28980, 28969, 28975, 28974, 29024,
                                28979, 28965, 28978, 28982, 28965, 28978, 29024, 28980, 28969, 28973, 28965,
                                28975, 28981, 28980
                            ), 28992
                        )
                    )
                    else -> failed.invoke(
                        1001, e.message ?: decodeString(
                            shortArrayOf(
                                27959, 27948, 27945, 27948, 27949, 27957, 27948, 28002, 27943, 27952, 27952,
                                27949, 27952
                            ), 27970
                        )
                    )
                }
            } finally {
                // Runs after success or failed have returned.
                complete.invoke()
            }
        }
    }

    override fun onDestroy() {
        // Cancelling first stops pending launches before the service finishes being destroyed.
        mServiceScope.cancel()
        super.onDestroy()
    }
}

/**
 * Rebuilds a string stored as char codes XOR-masked with [key].
 */
private fun decodeString(codes: ShortArray, key: Int): String {
    // The output has one char per input code, in the same order.
    val chars = CharArray(codes.size)
    for (i in codes.indices) {
        // Each code is widened to Int and XORed with key, and the low 16 bits become the char. For
        // example, 0x0102 xor 0x0100 gives 0x0002.
        chars[i] = (codes[i].toInt() xor key).toChar()
    }
    return String(chars)
}
