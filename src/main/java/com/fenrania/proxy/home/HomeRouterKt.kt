/*
 * Adds an ARouter lookup to ResponseCode, casting the navigation result unchecked to the caller's
 * T.
 */
package com.fenrania.proxy.home

import cn.renlenor.fcore.router.ResponseCode
import com.alibaba.android.arouter.launcher.ARouter

fun <T> ResponseCode.navigate(table: String): T {
    return ARouter.getInstance().build(table).navigation() as T

}
