/*
 * Each invocation creates a new SingleLiveEvent, typed to carry lists of EntityPurse rows.
 */
package com.fenrania.module.home.viewmodel

import com.fenrania.and.libapp.util2.SingleLiveEvent
import com.fenrania.renlenor.fdatabase.table.EntityPurse

internal object PurseListSupplier : () -> SingleLiveEvent<List<EntityPurse>> {
    override fun invoke(): SingleLiveEvent<List<EntityPurse>> = SingleLiveEvent()
}
