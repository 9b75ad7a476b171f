/*
 * Builds the Room database from the application instance only when it is first requested, then
 * always returns that same instance, including to Java callers.
 */
package com.fenrania.and.libapp.consume

import androidx.room.Room
import com.fenrania.and.libapp.app.FApp1
import com.fenrania.and.libapp.database.engine.FRoom

/**
 * The one database of the app, opened on first use.
 */
object DatabaseHolder {
    private const val NAME = "fenrania_app.db"

    /**
     * Kotlin's default lazy is synchronized, so threads that ask at the same moment still get a
     * single build.
     */
    private val room: FRoom by lazy {
        Room.databaseBuilder(FApp1.getInstance(), FRoom::class.java, NAME).build()
    }

    @JvmStatic
    fun getDatabase(): FRoom = room
}
