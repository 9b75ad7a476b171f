/*
 * Suspending Room queries over table_EntityPurse, where each row is found or deleted by its token,
 * inserted, updated, listed whole or cleared.
 */
package com.fenrania.and.libapp.consume.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.fenrania.renlenor.fdatabase.table.EntityPurse

@Dao
interface PurseDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(purse: EntityPurse)

    @Update
    suspend fun update(purse: EntityPurse)

    /**
     * Null when no row has that token; the match is exact, so case and whitespace count.
     */
    @Query("select * from table_EntityPurse where token = :t")
    suspend fun findByToken(t: String): EntityPurse?

    @Query("delete from table_EntityPurse where token = :t")
    suspend fun deleteByToken(t: String)

    @Query("select * from table_EntityPurse")
    suspend fun getAll(): List<EntityPurse>

    @Query("delete from table_EntityPurse")
    suspend fun deleteAll()
}
