/*
 * Hearts the second mod in the list, then opens its detail. The detail must show that mod's name,
 * description, image and an active heart.
 */
package lol.ferarri.ronchrover

import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DetailTest {

    @Test
    fun tappedRowOpensItsModsImageNameDescriptionAndHeart() {
        val main = startDelator().get()
        // Hearting first means an active heart in the detail must come from the stored favourite,
        // not from a default.
        tapHeart(main, R.id.listMods, 1)
        tapRow(main, R.id.listMods, 1)

        // The list rows use the same view ids, so every lookup is scoped to the detail's container
        // around scrollViewMod.
        val detail = main.findViewById<View>(R.id.scrollViewMod).parent as View
        assertEquals("Night Lanterns", detail.findViewById<TextView>(R.id.textNameMod).text.toString())
        assertEquals("Hanging lanterns that glow brighter the darker the night gets.",
            detail.findViewById<TextView>(R.id.textDescriptionMod).text.toString())
        val image = detail.findViewById<ImageView>(R.id.imgMod).drawable as BitmapDrawable
        assertEquals(0xFFFFB300.toInt(), image.bitmap.getPixel(1, 1))
        assertEquals(R.drawable.btn_favorite_active,
            shadowOf(detail.findViewById<ImageView>(R.id.btnFavoriteDetailed).drawable).createdFromResId)
    }
}
