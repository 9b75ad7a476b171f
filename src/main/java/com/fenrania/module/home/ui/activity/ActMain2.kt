/*
 * Wraps three lookups as no-argument functions so callers can defer them: the activity's default
 * ViewModel factory, its ViewModelStore, and a ConsumeDao from DatabaseHolder, each read fresh on
 * every invoke rather than cached.
 */
package com.fenrania.module.home.ui.activity

import android.view.View
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.fenrania.and.libapp.consume.dao.ConsumeDao
import com.fenrania.and.libapp.consume.DatabaseHolder

class ActMain2() : ComponentActivity() {

    class DefaultViewModelFactoryProvider(
            private val activity: ComponentActivity
    ) : Function0<ViewModelProvider.Factory> {

        /**
         * ComponentActivity throws if this is read before the activity is attached to its
         * Application, so invoke only from onCreate onward.
         */
        override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory

    }

    class ViewModelStoreProvider(
            private val activity: ComponentActivity
    ) : Function0<ViewModelStore> {

        override fun invoke(): ViewModelStore = activity.viewModelStore

    }

    /**
     * Being an object, one supplier is shared by all callers, yet each invoke asks DatabaseHolder
     * again for the DAO.
     */
    private object AppServiceProvider : Function0<ConsumeDao> {

        override fun invoke(): ConsumeDao {
            return DatabaseHolder.getDatabase().consumeDao()
        }
    }

}
