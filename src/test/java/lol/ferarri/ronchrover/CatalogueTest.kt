/*
 * Checks how the mod table is seeded and shown. startDelator launches the main activity,
 * storedMods reads Room off the main thread, and the list rows are compared one by one with those
 * stored entities. A second launch and a direct insert then check two rules: seeding happens only
 * when the table is empty, and an insert under an existing modId replaces that row.
 */
package lol.ferarri.ronchrover

import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import lol.ferarri.ronchrover.modapp.AppMod
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CatalogueTest {

    @Test
    fun firstStartSeedsTheTableOnceAndListsEveryMod() {
        val controller = startDelator()
        val seeded = storedMods()
        // Ids start at 0 and follow catalogue order, so the later index-based checks on rows line
        // up with modId.
        assertEquals(listOf(0L, 1L, 2L), seeded.map { it.modId })
        assertEquals(listOf("Stone Bridges", "Night Lanterns", "Garden Carts"), seeded.map { it.modName })
        assertEquals(listOf(false, false, false), seeded.map { it.modIsFavorite })
        assertEquals("night_lanterns.mcaddon", seeded[1].modSrcFile)

        val list = controller.get().findViewById<RecyclerView>(R.id.listMods)
        // childCount counts only the rows laid out in the RecyclerView, and the test needs all
        // three to be there.
        assertEquals(3, list.childCount)
        seeded.forEachIndexed { i, mod ->
            val row = list.getChildAt(i)
            assertEquals(mod.modName, row.findViewById<TextView>(R.id.textNameMod).text.toString())
            assertEquals(mod.modDescription, row.findViewById<TextView>(R.id.textDescriptionMod).text.toString())
            assertEquals(R.drawable.btn_favorite_disabled,
                shadowOf(row.findViewById<ImageView>(R.id.btnFavoriteMod).drawable).createdFromResId)
        }
        // The image is the mod's own file from assets/martini (each placeholder has its own colour).
        val image = list.getChildAt(2).findViewById<ImageView>(R.id.imgMod).drawable as BitmapDrawable
        assertEquals(0xFF43A047.toInt(), image.bitmap.getPixel(1, 1))

        // A second start finds the table filled and seeds nothing more.
        controller.pause().stop().destroy()
        startDelator()
        // Comparing the ids, and not just a count, shows that the relaunch neither added rows nor
        // renumbered them.
        assertEquals(seeded.map { it.modId }, storedMods().map { it.modId })

        // Inserting a mod under a stored modId replaces that row.
        val renamed = seeded[1].apply { modName = "Night Lanterns 2" }
        // renamed is seeded[1] itself, changed in place by apply. The insert runs on
        // Dispatchers.IO because Room refuses the main thread.
        runBlocking(Dispatchers.IO) { AppMod.modInstance.modDatabase.modDBDao().insertMod(renamed) }
        assertEquals(listOf("Stone Bridges", "Night Lanterns 2", "Garden Carts"), storedMods().map { it.modName })
    }
}
