package com.fenrania.and.libapp.util

import app.core.viewmodel.FBaseRepository

import com.fenrania.and.libapp.database.engine.FRoom
import com.fenrania.and.libapp.consume.DatabaseHolder

/**
 * The receiver is unused; every repository shares the one database from DatabaseHolder.
 */
fun FBaseRepository.toRoom(): FRoom {
  return DatabaseHolder.getDatabase()
}

/** The one database, for code outside the repositories. */
val databaseApp: FRoom get() = DatabaseHolder.getDatabase()
