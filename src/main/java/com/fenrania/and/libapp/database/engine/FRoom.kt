/*
 * Declares three abstract DAO getters, which Room generates, and adds plain-named aliases for
 * them. defaultDao and installedAppDao both return the same DAO as getEntryDao, so these three
 * names reach a single object.
 */
package com.fenrania.and.libapp.database.engine

import androidx.room.RoomDatabase
import com.fenrania.and.libapp.consume.dao.ConsumeDao
import com.fenrania.and.libapp.consume.dao.InstalledAppDao
import com.fenrania.and.libapp.consume.dao.PurseDao

/**
 * The app's database (its implementation is FRoom_Impl): consumed goods, purchases to verify, and
 * the cloned apps.
 */
abstract class FRoom : RoomDatabase() {
    abstract fun getPageDao(): ConsumeDao
    abstract fun getCacheDao(): PurseDao
    abstract fun getEntryDao(): InstalledAppDao

    fun consumeDao() = getPageDao()
    fun purseDao() = getCacheDao()
    fun installedAppDao() = getEntryDao()
    fun defaultDao() = getEntryDao()
}
