/*
 * Acts as a singleton supplier that returns the PurseDao from DatabaseHolder's database on every
 * call.
 */
package com.fenrania.module.home.ui.activity

import com.fenrania.and.libapp.consume.DatabaseHolder
import com.fenrania.and.libapp.consume.dao.PurseDao

internal object SharedServiceSupplier : () -> PurseDao {
    override fun invoke(): PurseDao {
        return DatabaseHolder.getDatabase().purseDao()
    }
}
