/*
 * Suspending Room queries over table_EntityConsume, where single rows are found, deleted or
 * replaced by sku, or the whole table is cleared.
 */
package com.fenrania.and.libapp.consume.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.fenrania.and.libapp.database.table.EntityConsume

@Dao
interface ConsumeDao {

    /**
     * A row clashing with an existing key overwrites it instead of throwing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(order: EntityConsume)

    @Query("select * from table_EntityConsume where sku = :t")
    suspend fun findBySku(t: String): EntityConsume?

    @Query("delete from table_EntityConsume where sku = :t")
    suspend fun deleteBySku(t: String)

    @Update
    suspend fun update(order: EntityConsume)

    @Query("delete from table_EntityConsume")
    suspend fun deleteAll()
}
