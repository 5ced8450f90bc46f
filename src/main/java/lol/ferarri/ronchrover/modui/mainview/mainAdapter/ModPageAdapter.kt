/*
 * Supplies ViewPager2 with three fixed pages: the mods list, favorites and the detailed view. Each
 * page is created new when the pager asks for its position.
 */
package lol.ferarri.ronchrover.modui.mainview.mainAdapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import lol.ferarri.ronchrover.modui.detailedview.DetailedViewFragment
import lol.ferarri.ronchrover.modui.favoritesview.FavoritesViewFragment
import lol.ferarri.ronchrover.modui.modsview.ModsViewFragment

class ModPageAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {

    override fun getItemCount(): Int {
        return 3
    }

    override fun createFragment(position: Int): Fragment {
        // Any position outside 0..2 falls back to the mods list.
        return when (position) {
            0 -> ModsViewFragment()
            1 -> FavoritesViewFragment()
            2 -> DetailedViewFragment()
            else -> ModsViewFragment()
        }
    }
}
