/*
 * Thin wrappers over Logger. Nullable variants log null as the text "null", and logNotice logs at
 * info level, like logInfo.
 */
package cn.renlenor.fcore.extension

import com.orhanobut.logger.Logger

fun logVerbose(msg: String?) {
    Logger.v(msg.toString())
}

fun logDebug(msg: String) {
    Logger.d(msg)
}

fun logInfo(msg: String) {
    Logger.i(msg)
}

fun logWarning(msg: String?) {
    Logger.w(msg.toString())
}

fun logError(msg: String) {
    Logger.e(msg)
}

fun logAssert(msg: String) {
    Logger.wtf(msg)
}

fun logNotice(msg: String?) {
    Logger.i(msg.toString())
}
