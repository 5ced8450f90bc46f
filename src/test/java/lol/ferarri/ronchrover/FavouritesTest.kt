/*
 * Hearts every mod from the main list, then removes the middle one from the favourites page. At
 * each step it checks the heart icons, the Room flags, both ModUtils lists and the favourites
 * order. A new Delator must then show the same state, read back from Room.
 */
package lol.ferarri.ronchrover

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import lol.ferarri.ronchrover.modapp.modutils.ModUtils
import lol.ferarri.ronchrover.modui.mainview.Delator
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FavouritesTest {

    /**
     * Returns only the rows attached to the RecyclerView, so indexes follow the visible order.
     */
    private fun rows(main: Delator, listId: Int) =
        main.findViewById<RecyclerView>(listId).let { list -> (0 until list.childCount).map { list.getChildAt(it) } }

    private fun names(main: Delator, listId: Int) =
        rows(main, listId).map { it.findViewById<TextView>(R.id.textNameMod).text.toString() }

    /**
     * True where the row's heart was created from btn_favorite_active; any other drawable counts
     * as false.
     */
    private fun hearts(main: Delator) = rows(main, R.id.listMods).map {
        shadowOf(it.findViewById<ImageView>(R.id.btnFavoriteMod).drawable).createdFromResId == R.drawable.btn_favorite_active
    }

    @Test
    fun listHeartsFillTheFavouritesPageAndItsHeartsEmptyIt() {
        val controller = startDelator()
        val main = controller.get()
        for (i in 0..2) tapHeart(main, R.id.listMods, i)
        assertEquals(listOf(true, true, true), hearts(main))
        assertEquals(listOf(true, true, true), storedMods().map { it.modIsFavorite })

        tap(main, R.id.buttonFavoriteModsList)
        // The mods were hearted in catalogue order, so the favourites order and the catalogue
        // order match here.
        assertEquals(listOf("Stone Bridges", "Night Lanterns", "Garden Carts"), names(main, R.id.listFavoriteMods))

        // Removing the middle one keeps the others in order, and both ModUtils lists in step.
        tapHeart(main, R.id.listFavoriteMods, 1)
        assertEquals(listOf("Stone Bridges", "Garden Carts"), names(main, R.id.listFavoriteMods))
        assertEquals(listOf(true, false, true), storedMods().map { it.modIsFavorite })
        // ModUtils holds the ids and the entities in two separate lists. Both must drop modId 1
        // and keep 0 and 2 in order.
        assertEquals(listOf(0L, 2L), ModUtils.listWithFavoriteModsId)
        assertEquals(listOf(0L, 2L), ModUtils.listWithFavoriteEntityForDBS.map { it.modId })
        tap(main, R.id.buttonModsList)
        // Row 1's heart in the main list must also turn off, even though the tap came from the
        // other page.
        assertEquals(listOf(true, false, true), hearts(main))

        // The state is in Room: a new Delator shows it again.
        controller.pause().stop().destroy()
        val again = startDelator().get()
        assertEquals(listOf(true, false, true), hearts(again))
        tap(again, R.id.buttonFavoriteModsList)
        assertEquals(listOf("Stone Bridges", "Garden Carts"), names(again, R.id.listFavoriteMods))
    }
}
