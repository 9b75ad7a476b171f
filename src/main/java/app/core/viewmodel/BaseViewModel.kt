/*
 * Runs caller-supplied suspend work in viewModelScope and passes its outcome to callbacks.
 * doAsyncRun moves the work to an IO thread and hands raw exceptions to the caller. doDbRun and
 * doNetRun take an ApiResult, rethrow a Failure's exception and turn each caught exception into a
 * message string for failed; those strings are kept as short arrays that decode() rebuilds with a
 * per-text key. All three return without waiting, and complete runs from a finally block.
 */
package app.core.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.exception.DataException
import app.core.exception.NetworkException
import app.core.exception.ServerException
import app.core.result.ApiResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// Encoded message texts; each is decoded with its key by decode()
private val DB_SERVER_DEFAULT = shortArrayOf(
    27713, 27757, 27756, 27756, 27751, 27745, 27766, 27755, 27757, 27756, 27682, 27761, 27751, 27760,
    27764, 27751, 27760, 27682, 27751, 27770, 27745, 27751, 27762, 27766, 27755, 27757, 27756
)
private const val DB_SERVER_DEFAULT_KEY = 27650

private val DB_NETWORK_OR_DATA_MSG = shortArrayOf(
    26361, 26325, 26324, 26324, 26335, 26329, 26318, 26323, 26325, 26324, 26266, 26313, 26335, 26312,
    26316, 26335, 26312, 26266, 26318, 26323, 26327, 26335, 26325, 26319, 26318
)
private const val DB_NETWORK_OR_DATA_MSG_KEY = 26298

private val DB_DEFAULT_MSG = shortArrayOf(
    24979, 24968, 24973, 24968, 24969, 24977, 24968, 25030, 24963, 24980, 24980, 24969, 24980
)
private const val DB_DEFAULT_MSG_KEY = 25062

private val NET_SERVER_DEFAULT = shortArrayOf(
    32430, 32386, 32387, 32387, 32392, 32398, 32409, 32388, 32386, 32387, 32461, 32414, 32392, 32415,
    32411, 32392, 32415, 32461, 32392, 32405, 32398, 32392, 32413, 32409, 32388, 32386, 32387
)
private const val NET_SERVER_DEFAULT_KEY = 32493

private val NET_NETWORK_MSG = shortArrayOf(
    28509, 28529, 28528, 28528, 28539, 28541, 28522, 28535, 28529, 28528, 28478, 28525, 28539, 28524,
    28520, 28539, 28524, 28478, 28522, 28535, 28531, 28539, 28529, 28523, 28522
)
private const val NET_NETWORK_MSG_KEY = 28446

private val NET_DEFAULT_MSG = shortArrayOf(
    24527, 24532, 24529, 24532, 24533, 24525, 24532, 24474, 24543, 24520, 24520, 24533, 24520
)
private const val NET_DEFAULT_MSG_KEY = 24506

/**
 * Each element is widened to Int, XORed with key, and its low 16 bits become one Char, so the
 * result has exactly data.size characters; for example value 6 with key 3 gives char code 5.
 */
private fun decode(data: ShortArray, key: Int): String {
    val chars = CharArray(data.size)
    for (i in data.indices) {
        chars[i] = (data[i].toInt() xor key).toChar()
    }
    return String(chars)
}

open class BaseViewModel : ViewModel() {

    /**
     * Callbacks fire in the order startBlock, ioBlock, resultBlock or errorBlock, then complete.
     */
    fun <T> doAsyncRun(
        startBlock: (suspend () -> Unit) = {},
        ioBlock: suspend () -> T?,
        resultBlock: suspend (T?) -> Unit = {},
        errorBlock: suspend (Exception) -> Unit = {},
        complete: suspend (T?) -> Unit = {}
    ) {
        // Declared outside the coroutine so finally can read it; it stays null if ioBlock throws
        // but keeps its value when only resultBlock throws.
        var result: T? = null
        viewModelScope.launch {
            // startBlock sits before the try, so an exception from it skips both errorBlock and
            // complete.
            withContext(Dispatchers.Main) {
                startBlock.invoke()
            }
            try {
                // Only ioBlock moves to Dispatchers.IO; the later callbacks run on
                // viewModelScope's main-thread dispatcher.
                result = withContext(Dispatchers.IO) {
                    ioBlock.invoke()
                }
                resultBlock.invoke(result)
            } catch (e: Exception) {
                // Also receives exceptions thrown by resultBlock, which is inside the same try.
                errorBlock.invoke(e)
            } finally {
                complete.invoke(result)
            }
        }
    }

    /**
     * Unlike doAsyncRun, block is not moved off the scope's dispatcher, so blocking work must
     * switch threads inside block itself.
     */
    fun <T> doDbRun(
        block: suspend () -> ApiResult<T?>,
        success: suspend (T?) -> Unit = {},
        failed: suspend (String) -> Unit = {},
        complete: suspend () -> Unit = {}
    ) {
        viewModelScope.launch {
            try {
                when(val it = block.invoke()) {
                    is ApiResult.Success -> {
                        success.invoke(it.data)
                    }
                    is ApiResult.Failure -> {
                        // A DataException failure is treated as success with null data rather than
                        // as an error.
                        if(it.exception is DataException) {
                            success.invoke(null)
                        } else {
                            // Sends other failures to the catch below, which also gets exceptions
                            // thrown by success.
                            throw it.exception
                        }
                    }
                }
            } catch (e: Exception) {
                when(e) {
                    is ServerException -> {
                        val msg = e.msg ?: decode(DB_SERVER_DEFAULT, DB_SERVER_DEFAULT_KEY)
                        failed.invoke(msg)
                    }
                    is NetworkException, is DataException -> {
                        // A DataException reaches this branch only when block or success throws it
                        // directly.
                        failed.invoke(decode(DB_NETWORK_OR_DATA_MSG, DB_NETWORK_OR_DATA_MSG_KEY))
                    }
                    else -> {
                        when(val msg = e.message) {
                            null -> failed.invoke(decode(DB_DEFAULT_MSG, DB_DEFAULT_MSG_KEY))
                            else -> failed.invoke(msg)
                        }
                    }
                }
            } finally {
                // Runs after success or failed, even when failed itself throws.
                complete.invoke()
            }
        }
    }

    /**
     * Same flow as doDbRun, but success also gets the result's code and msg, and every failure is
     * reported with code 1001.
     */
    fun <T : Any> doNetRun(
        block: suspend () -> ApiResult<T?>,
        success: suspend (T?, Int, String?) -> Unit = {t: T?, i: Int, s: String? ->},
        failed: suspend (Int, String) -> Unit = {i: Int, s: String ->},
        complete: suspend () -> Unit = {}
    ) {
        viewModelScope.launch {
            try {
                when(val it = block.invoke()) {
                    is ApiResult.Success -> {
                        success.invoke(it.data, it.code, it.msg)
                    }
                    is ApiResult.Failure -> {
                        // Every Failure is rethrown, DataException included, so it ends in failed
                        // instead of success(null).
                        throw it.exception
                    }
                }
            } catch (e: Exception) {
                when (e) {
                    is ServerException -> {
                        val msg = e.msg ?: decode(NET_SERVER_DEFAULT, NET_SERVER_DEFAULT_KEY)
                        failed.invoke(1001, msg)
                    }
                    is NetworkException -> {
                        failed.invoke(1001, decode(NET_NETWORK_MSG, NET_NETWORK_MSG_KEY))
                    }
                    else -> {
                        // A DataException is handled by this branch, through its message or the
                        // default text.
                        when (val msg = e.message) {
                            null -> failed.invoke(1001, decode(NET_DEFAULT_MSG, NET_DEFAULT_MSG_KEY))
                            else -> failed.invoke(1001, msg)
                        }
                    }
                }
            } finally {
                complete.invoke()
            }
        }
    }
}
