/*
 * Hands the mod-loading request to Repository; the results arrive through shared LiveData, not
 * through this class.
 */
package lol.ferarri.ronchrover.modui.modsview

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import lol.ferarri.ronchrover.modapp.Repository

class ModsViewViewModel(application: Application) : AndroidViewModel(application) {

    fun getListWithMods() {
        Repository.getListMods()
    }
}
