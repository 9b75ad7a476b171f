/*
 * Registers a route interceptor that reads a boolean flag before each navigation and then lets the
 * route go on. Both branches call onContinue with the same postcard, so the flag never blocks or
 * redirects a route.
 */
package com.fenrania.module.home.cache

import android.content.Context
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Interceptor
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.template.IInterceptor

@Interceptor(
    priority = 10, name = "cp_login"
)
class LoginInterceptor : IInterceptor {
    override fun init(context: Context?) {

    }

    override fun process(postcard: Postcard?, callback: InterceptorCallback?) {
        val loginStatus = readBooleanFlag()

        if (!loginStatus) {
            callback?.onContinue(postcard)
        } else {
            callback?.onContinue(postcard)
        }
    }
}
