package com.fenrania.proxy.home

import cn.renlenor.fcore.router.ResponseCode

/**
 * Resolves the route for the given path and casts the result to whatever type the caller expects,
 * unchecked.
 */
fun <T> ResponseCode.navigate(table: String): T {
    return d.a.a.a.f.a.i().c(table).navigation() as T

}
