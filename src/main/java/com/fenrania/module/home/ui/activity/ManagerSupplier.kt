/*
 * Supplies the ConsumeDao of the database that DatabaseHolder returns, looking it up again on
 * every invocation.
 */
package com.fenrania.module.home.ui.activity

import com.fenrania.and.libapp.consume.DatabaseHolder
import com.fenrania.and.libapp.consume.dao.ConsumeDao

internal object ManagerSupplier : () -> ConsumeDao {
    override fun invoke(): ConsumeDao = DatabaseHolder.getDatabase().consumeDao()
}
