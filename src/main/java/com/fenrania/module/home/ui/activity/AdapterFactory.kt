/*
 * Supplies a new VipDescAdapter on every call, serving as a no-argument factory function.
 */
package com.fenrania.module.home.ui.activity

import com.fenrania.module.home.adapter.VipDescAdapter

internal object AdapterFactory : () -> VipDescAdapter {
    override fun invoke(): VipDescAdapter {
        return VipDescAdapter()
    }
}
