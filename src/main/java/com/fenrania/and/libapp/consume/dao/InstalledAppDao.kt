/*
 * Suspending Room access to table_EntityDefault, whose rows pair a user id with a package name:
 * callers store, update, list and delete them per user and package, or clear the table.
 */
package com.fenrania.and.libapp.consume.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.fenrania.renlenor.fdatabase.table.EntityDefault

@Dao
interface InstalledAppDao {
    /**
     * Conflicting keys overwrite existing rows, so re-inserting a known row replaces it instead of
     * throwing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(installedArray: List<EntityDefault>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(installApp: EntityDefault)

    @Update
    suspend fun update(installApp: EntityDefault)

    /**
     * Returns every user's row for the package; Room yields an empty list rather than null when
     * none match.
     */
    @Query("select * from table_EntityDefault where packageName = :packageName")
    suspend fun findByPackageName(packageName: String): List<EntityDefault>?

    @Query("select * from table_EntityDefault where userId = :id and packageName = :packageName")
    suspend fun findByUserAndPackage(id: Int, packageName: String): EntityDefault?

    @Query("delete from table_EntityDefault where userId = :id and packageName = :packageName")
    suspend fun deleteByUserAndPackage(id: Int, packageName: String)

    /**
     * Loads the whole table at once, with no filtering or ordering.
     */
    @Query("select * from table_EntityDefault")
    suspend fun getAll(): List<EntityDefault>

    @Query("delete from table_EntityDefault")
    suspend fun deleteAll()

    /**
     * Records a clone just installed for [userId], with no name or icon of its own yet; the table
     * keeps neither the APK's path nor where it came from.
     */
    suspend fun addCacheInstalledApp(userId: Int, pkg: String, pkgPath: String, isLocalInstall: Boolean) =
        insert(EntityDefault(userId, pkg))
}
