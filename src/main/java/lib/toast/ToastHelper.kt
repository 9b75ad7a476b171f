package lib.toast

import com.blankj.utilcode.util.ToastUtils

/**
 * The app's one toast entry point: a short toast, shown on the main thread.
 */
object ToastHelper {
    @JvmStatic
    fun show(message: String?) {
        ToastUtils.showShort(message)
    }
}
