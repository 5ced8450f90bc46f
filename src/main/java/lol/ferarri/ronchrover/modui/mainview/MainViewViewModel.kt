/*
 * Fills the Room table from the bundled katana.json asset when the table is empty, then publishes
 * the stored rows to the shared ModUtils.listWithMods LiveData. The asset is read and parsed on
 * the calling thread. A coroutine on the IO dispatcher then checks the table and inserts one row
 * per list entry.
 */
package lol.ferarri.ronchrover.modui.mainview

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import com.google.gson.Gson

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import lol.ferarri.ronchrover.modapp.AppMod
import lol.ferarri.ronchrover.modapp.dbentity.DBEntity
import lol.ferarri.ronchrover.modapp.dbentity.DBItemEntity
import lol.ferarri.ronchrover.modapp.modutils.ModUtils
import lol.ferarri.ronchrover.modapp.roomdb.AppDatabase
import lol.ferarri.ronchrover.modapp.roomdb.DaoForDB
import lol.ferarri.ronchrover.modapp.roomdb.EntityForDB

class MainViewViewModel(application: Application) : AndroidViewModel(application), CoroutineScope {

    private val db: AppDatabase = AppMod.modInstance.modDatabase
    private var daoForDB: DaoForDB? = db.modDBDao()

    /**
     * Every launch in this class runs on Dispatchers.IO, so the DAO calls stay off the main
     * thread.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO

    fun functionAddAllModsToRoomDataBase() {
        val inputStream = getApplication<Application>().assets.open("katana.json")
        val jsonData = inputStream.bufferedReader().use { it.readText() }
        val gson = Gson()
        val dbEntity = gson.fromJson(jsonData, DBEntity::class.java)
        launch {
            // If daoForDB is null, sizeList is null and fails the comparison with 0, so nothing is
            // inserted.
            val sizeList = daoForDB?.getAllMod()?.size
            if (sizeList == 0) {
                // Entries are keyed by their index as a string: "0", "1", ...
                var i = 0
                while (true) {
                    val modJson = dbEntity?.hzt779b_list?.get(i.toString())
                    // Each keyed entry is parsed a second time into its own item object.
                    val modItem: DBItemEntity = gson.fromJson(modJson, DBItemEntity::class.java)
                    val forDBEntity = EntityForDB()
                    // The loop index becomes the row id, so key "2" gives modId 2.
                    forDBEntity.modId = i.toLong()
                    forDBEntity.modName = modItem.hzt779bd4
                    forDBEntity.modDescription = modItem.hzt779bi1
                    forDBEntity.modIsFavorite = false
                    forDBEntity.modSrcImage = modItem.hzt779bf2
                    forDBEntity.modSrcFile = modItem.hzt779bt3
                    daoForDB?.insertMod(forDBEntity)

                    // The loop ends after index size minus one: a list of 3 inserts keys "0" to
                    // "2" and stops at i == 2. postValue is used because this runs on a background
                    // thread.
                    if (i == dbEntity?.hzt779b_list?.size()?.minus(1)) {
                        ModUtils.listWithMods.postValue(daoForDB?.getAllMod())
                        break
                    }
                    i++
                }
            }
        }
    }
}
