/*
 * A runnable that can be called from any thread. It posts the addObserver call to the main looper,
 * so the observer is added later, not when run() returns.
 */
package base.app.core.util.task

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ProcessLifecycleOwner

/**
 * Adds the observer to the whole app's lifecycle, on the main thread as the lifecycle requires.
 */
class ObserverTask(private val observer: LifecycleObserver) : Runnable {
    override fun run() {
        // On being added, the observer first receives the events leading up to the current state.
        // For example, it gets ON_CREATE and ON_START if the app is already started.
        Handler(Looper.getMainLooper()).post { ProcessLifecycleOwner.get().lifecycle.addObserver(observer) }
    }
}
