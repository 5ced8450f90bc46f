/*
 * Runs each mod read and update on a new IO coroutine and hands results back through LiveData,
 * returning the Job to the caller. Favourites are mirrored in two ModUtils lists, one of ids and
 * one of entities, filled in the same order so an index in one matches the other. Both lists are
 * changed only under a lock on ModUtils. The DAO comes from AppMod's database when the companion
 * is first used.
 */
package lol.ferarri.ronchrover.modapp

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import lol.ferarri.ronchrover.modapp.modutils.ModUtils
import lol.ferarri.ronchrover.modapp.roomdb.DaoForDB
import lol.ferarri.ronchrover.modapp.roomdb.EntityForDB

class Repository() {
    companion object {
        /**
         * This is read on first use of the companion, so AppMod.onCreate must already have run or
         * the lateinit access throws.
         */
        private val dbMod = AppMod.modInstance.modDatabase
        private var daoForDB: DaoForDB? = dbMod.modDBDao()

        fun getListModsForFavorite(entityForDBFavorites: MutableLiveData<List<EntityForDB>>): Job {
            return CoroutineScope(Dispatchers.IO).launch {
                daoForDB?.getAllMod()?.forEach { modInDB ->
                    if (modInDB?.modIsFavorite == true) {
                        // The modId list holds one entry per favourite, so repeated calls never
                        // add a mod twice; the lock keeps loads and removals on other threads out.
                        synchronized(ModUtils) {
                            if (!ModUtils.listWithFavoriteModsId.contains(modInDB.modId)) {
                                ModUtils.listWithFavoriteModsId.add(modInDB.modId)
                                ModUtils.listWithFavoriteEntityForDBS.add(modInDB)
                            }
                        }
                    }
                    // This posts after each row, favourite or not, so an empty table posts
                    // nothing.
                    entityForDBFavorites.postValue(ModUtils.listWithFavoriteEntityForDBS)
                }
            }
        }

        fun removeFavoriteMod(
            id: Long,
            position: Int,
            entityForDBFavorites: MutableLiveData<List<EntityForDB>>
        ): Job {
            return CoroutineScope(Dispatchers.IO).launch {
                val startMod = daoForDB?.getModById(id)
                startMod?.modIsFavorite = false
                startMod?.let { daoForDB?.updateMod(it) }

                synchronized(ModUtils) {
                    // The position must be valid in both lists; removing the same index from each
                    // keeps them aligned, and an out-of-range index throws inside the coroutine.
                    ModUtils.listWithFavoriteEntityForDBS.removeAt(position)
                    ModUtils.listWithFavoriteModsId.removeAt(position)
                }

                entityForDBFavorites.postValue(ModUtils.listWithFavoriteEntityForDBS)
                ModUtils.listWithMods.postValue(daoForDB?.getAllMod())
            }
        }

        fun getListMods(): Job {
            return CoroutineScope(Dispatchers.IO).launch {
                ModUtils.listWithMods.postValue(daoForDB?.getAllMod())
            }
        }

        fun functionForPushFavoriteModToList(position: Int, isFavorite: Boolean): Job {
            return CoroutineScope(Dispatchers.IO).launch {

                // The position is taken as the database id, so position 4 loads the mod with id 4;
                // the favourite lists are left unchanged.
                val startMod = daoForDB?.getModById(position.toLong())
                startMod?.modIsFavorite = isFavorite
                startMod?.let { daoForDB?.updateMod(it) }

                ModUtils.listWithMods.postValue(daoForDB?.getAllMod())
            }
        }
    }
}
