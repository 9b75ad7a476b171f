/*
 * A two-argument permission callback that ignores both its list and its flag and does nothing.
 */
package com.fenrania.module.home.ui.activity

import kotlin.jvm.internal.Lambda

private object NoOpPermissionHandler : Lambda<Unit>(2), Function2<List<String>?, Boolean, Unit> {
    override fun invoke(p1: List<String>?, p2: Boolean) {}
}
