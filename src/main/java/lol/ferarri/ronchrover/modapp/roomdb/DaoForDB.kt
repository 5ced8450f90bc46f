package lol.ferarri.ronchrover.modapp.roomdb

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface DaoForDB {
    /**
     * REPLACE overwrites a row with the same modId; the modId is stored as given, 0 included.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertMod(mod: EntityForDB)
    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateMod(mod: EntityForDB)
    @Delete
    fun deleteMod(mod: EntityForDB)
    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM EntityForDB WHERE modId = :id")
    fun getModById(id: Long): EntityForDB?
    @Query("SELECT * FROM EntityForDB")
    fun getAllMod(): List<EntityForDB>
}
