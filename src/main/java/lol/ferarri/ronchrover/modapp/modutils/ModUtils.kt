/*
 * Process-wide state shared between fragments, kept in a companion object. It holds the mod list
 * as LiveData, two favourite lists that must stay index-aligned (an id and its entity at the same
 * position), and pager page values. functionButtonBack copies the remembered page back into
 * viewPagerCurrentPage.
 */
package lol.ferarri.ronchrover.modapp.modutils

import androidx.lifecycle.MutableLiveData

import lol.ferarri.ronchrover.modapp.roomdb.EntityForDB

class  ModUtils {
    companion object{
        //  переменные для работы в нескольких фргаментах
        val listWithMods = MutableLiveData<List<EntityForDB>>()
        var listWithFavoriteModsId : MutableList<Long> = mutableListOf()
        var listWithFavoriteEntityForDBS : MutableList<EntityForDB> = mutableListOf()
        val viewPagerCurrentPage = MutableLiveData<Int>(0)
        val tempViewPagerCurrentPage = MutableLiveData<Int>(0)
        val selectedModForDetailedViewFragment = MutableLiveData<EntityForDB>()

        //  функция работы кнопки в DetailedViewFragment
        fun functionButtonBack(){
            // Only pages 0 and 1 are restored. Any other value, including null, leaves
            // viewPagerCurrentPage unchanged.
            if (tempViewPagerCurrentPage.value == 0) viewPagerCurrentPage.value=0
            if (tempViewPagerCurrentPage.value == 1) viewPagerCurrentPage.value=1
        }
    }
}
