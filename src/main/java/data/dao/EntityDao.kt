/*
 * Room data access for the EntityDefault table: bulk upsert, listing, and lookup or deletion by
 * userId, all as suspend calls run from coroutines.
 */
package data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.fenrania.renlenor.fdatabase.table.EntityDefault

@Dao
interface EntityDao {
    /**
     * Rows whose primary key already exists are replaced.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(userArray: MutableList<EntityDefault>)

    @Query("select * from table_EntityDefault")
    suspend fun getAll(): MutableList<EntityDefault>

    @Query("select * from table_EntityDefault where userId =:id")
    suspend fun getById(id: String): EntityDefault?

    @Query("delete from table_EntityDefault where userId = :id")
    suspend fun deleteById(id: String)
}
