/*
 * Collects the Boolean launch decision and acts only when it is true. It checks the launcher's
 * package and user with VirtualCore, starts the shortcut for the launcher's target intent after
 * 1000 ms, and then schedules a recheck after 2500 ms. A false value does nothing.
 */
package com.fenrania.module.home.ui.activity

import kotlinx.coroutines.flow.FlowCollector

class InstalledCheckEmitter(
    private val launcher: ActVirtualBoxLauncher
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            if (!com.elrozo.virtual.client.core.VirtualCore.get()
                    .isAppRunning(ActVirtualBoxLauncher.packageName(launcher), ActVirtualBoxLauncher.userId(launcher), false)
            ) {
                // This second isAppRunning call, with true as its last argument, runs only when
                // the first call with false returns false.
                com.elrozo.virtual.client.core.VirtualCore.get()
                    .isAppRunning(ActVirtualBoxLauncher.packageName(launcher), ActVirtualBoxLauncher.userId(launcher), true)
            }
            ActVirtualBoxLauncher.launchShortcut(
                launcher,
                ActVirtualBoxLauncher.userId(launcher),
                ActVirtualBoxLauncher.targetIntent(launcher)!!,
                1000L
            )
            ActVirtualBoxLauncher.scheduleRecheck(launcher, 2500L)
        }
    }
}
