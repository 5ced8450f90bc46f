/*
 * Opens a mod's detail twice, first from the main list and then from the favourites page. The
 * detail heart must set that mod's favourite and then clear it, in Room, in ModUtils' id list and
 * in the favourites list.
 */
package lol.ferarri.ronchrover

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import lol.ferarri.ronchrover.modapp.modutils.ModUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DetailHeartTest {

    @Test
    fun detailHeartSetsAndClearsTheShownModsFavourite() {
        val main = startDelator().get()
        // These helpers read the state again on each call, because each tap redraws the heart and
        // refills the list.
        fun heart() = shadowOf(main.findViewById<ImageView>(R.id.btnFavoriteDetailed).drawable).createdFromResId
        fun favouriteRows() = main.findViewById<RecyclerView>(R.id.listFavoriteMods).childCount

        tapRow(main, R.id.listMods, 1)
        tap(main, R.id.btnFavoriteDetailed)
        assertEquals(R.drawable.btn_favorite_active, heart())
        assertEquals(listOf(false, true, false), storedMods().map { it.modIsFavorite })

        tap(main, R.id.buttonBack)
        tap(main, R.id.buttonFavoriteModsList)
        assertEquals(1, favouriteRows())
        tapRow(main, R.id.listFavoriteMods, 0)
        tap(main, R.id.btnFavoriteDetailed)
        assertEquals(R.drawable.btn_favorite_disabled, heart())
        assertEquals(listOf(false, false, false), storedMods().map { it.modIsFavorite })
        // Clearing must also drop the id from ModUtils' in-memory list, not only the Room flag.
        assertEquals(emptyList<Long>(), ModUtils.listWithFavoriteModsId)

        tap(main, R.id.buttonBack)
        // Checked after leaving the detail, the favourites page has no row left for the cleared
        // mod.
        assertEquals(0, favouriteRows())
    }
}
