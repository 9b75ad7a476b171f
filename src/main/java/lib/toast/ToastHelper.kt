/*
 * Posts a short toast to the main looper with the app instance as its context, so it can be called
 * from any thread.
 */
package lib.toast

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.fenrania.and.libapp.app.FApp1

/**
 * The app's one toast entry point: a short toast, shown on the main thread.
 */
object ToastHelper {
    @JvmStatic
    fun show(message: String?) {
        Handler(Looper.getMainLooper()).post { Toast.makeText(FApp1.getInstance(), message, Toast.LENGTH_SHORT).show() }
    }
}
