/*
 * Room database over the single EntityForDB table at schema version 1.
 */
package lol.ferarri.ronchrover.modapp.roomdb

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(entities = [EntityForDB::class], version = 1)
abstract class AppDatabase: RoomDatabase() {
    abstract fun modDBDao(): DaoForDB
}
