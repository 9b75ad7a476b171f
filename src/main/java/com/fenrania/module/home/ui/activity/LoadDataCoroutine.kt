/*
 * Exposes the activity's refresh request as a suspend call for coroutine callers.
 */
package com.fenrania.module.home.ui.activity

internal class LoadDataCoroutine(private val vip: AcVip) {
    
    suspend fun load() {
        vip.onRefreshRequested()
    }
}
