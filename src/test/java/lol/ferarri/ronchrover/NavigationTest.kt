/*
 * Drives the menu, the detail and Back. The pager holds the mods list at page 0, the favourites at
 * page 1 and the detail at page 2. The menu hides while the detail is shown, and leaving the
 * detail returns to whichever page opened it. System Back then steps from page 1 to page 0, and a
 * further Back finishes the activity.
 */
package lol.ferarri.ronchrover

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NavigationTest {

    @Test
    fun menuSwitchesPagesAndBackReturnsWhereTheDetailWasOpenedFrom() {
        val main = startDelator().get()
        val pager = main.findViewById<ViewPager2>(R.id.mainViewPager)
        val menu = main.findViewById<View>(R.id.linearLayoutMod)
        // The menu labels mark the current page by text colour: textBtnOn for the current page,
        // textBtnOff for the other.
        val on = ContextCompat.getColor(main, R.color.textBtnOn)
        val off = ContextCompat.getColor(main, R.color.textBtnOff)

        tap(main, R.id.buttonFavoriteModsList)
        assertEquals(1, pager.currentItem)
        assertEquals(on, main.findViewById<TextView>(R.id.txtFavoriteModsList).currentTextColor)
        assertEquals(off, main.findViewById<TextView>(R.id.txtModsList).currentTextColor)
        tap(main, R.id.buttonModsList)
        assertEquals(0, pager.currentItem)
        assertEquals(on, main.findViewById<TextView>(R.id.txtModsList).currentTextColor)
        assertEquals(off, main.findViewById<TextView>(R.id.txtFavoriteModsList).currentTextColor)

        // From the mods list, the detail's back button returns to page 0.
        tapRow(main, R.id.listMods, 0)
        // Opening a row moves the pager to the detail page.
        assertEquals(2, pager.currentItem)
        assertEquals(View.GONE, menu.visibility)
        tap(main, R.id.buttonBack)
        assertEquals(0, pager.currentItem)
        assertEquals(View.VISIBLE, menu.visibility)

        // From the favourites page, the system Back returns to page 1.
        tapHeart(main, R.id.listMods, 1)
        // The heart tapped just before gives the favourites page one row to open.
        tap(main, R.id.buttonFavoriteModsList)
        tapRow(main, R.id.listFavoriteMods, 0)
        assertEquals(2, pager.currentItem)
        // idleMain after onBackPressed lets the page change settle before the assertions run.
        main.onBackPressed(); idleMain()
        assertEquals(1, pager.currentItem)
        assertEquals(View.VISIBLE, menu.visibility)

        // Back on page 1 goes to page 0; Back on page 0 leaves.
        main.onBackPressed(); idleMain()
        assertEquals(0, pager.currentItem)
        // On page 1, Back only changes the page and the activity stays open; the next Back, on
        // page 0, finishes it.
        assertFalse(main.isFinishing)
        main.onBackPressed(); idleMain()
        assertTrue(main.isFinishing)
    }
}
