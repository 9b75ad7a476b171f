package cn.renlenor.fcore.extension

import d.l.a.j_2

fun logVerbose(msg: String?) {
    j_2.c(msg)
}

fun logDebug(msg: String) {
    j_2.e(msg)
}

fun logInfo(msg: String) {
    j_2.g(msg)
}

fun logWarning(msg: String?) {
    j_2.h(msg)
}

fun logError(msg: String) {
    j_2.m(msg)
}

fun logAssert(msg: String) {
    j_2.n(msg)
}

fun logNotice(msg: String?) {
    j_2.o(msg)
}
