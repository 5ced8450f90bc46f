/*
 * Holds the favorite mods for FavoritesViewFragment. getListWithMods hands this LiveData to
 * Repository to fill, and the fragment observes the result.
 */
package lol.ferarri.ronchrover.modui.favoritesview

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import lol.ferarri.ronchrover.modapp.Repository
import lol.ferarri.ronchrover.modapp.roomdb.EntityForDB

class FavoritesViewViewModel(application: Application) : AndroidViewModel(application) {
    val modFavorites: MutableLiveData<List<EntityForDB>> = MutableLiveData()

    fun getListWithMods() {
        Repository.getListModsForFavorite(modFavorites)
    }
}
