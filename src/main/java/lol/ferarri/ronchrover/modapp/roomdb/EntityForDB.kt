package lol.ferarri.ronchrover.modapp.roomdb

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
class EntityForDB() {
    /**
     * 0 means not yet stored; Room assigns the real id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var modId : Long = 0L
    var modName : String? = null
    var modDescription : String? = null
    var modSrcImage : String? = null
    var modSrcFile : String? = null
    var modIsFavorite : Boolean? = false
}
