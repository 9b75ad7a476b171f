/*
 * Keeps the running Application in a static field set in onCreate. Reading mInstance before that
 * throws.
 */
package cn.renlenor.fcore.app

import android.app.Application
import kotlin.properties.Delegates

open class FAppBase : Application() {

    companion object {
        var mInstance: FAppBase by Delegates.notNull()
    }

    override fun onCreate() {
        super.onCreate()
        mInstance = this
    }
}
