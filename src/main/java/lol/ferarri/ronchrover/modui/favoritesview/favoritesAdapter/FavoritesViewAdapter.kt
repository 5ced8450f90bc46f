/*
 * Lists the favorite mods and follows the favorites LiveData of FavoritesViewViewModel, swapping
 * its list reference on each emission. The view model is fetched and observed when row views are
 * created, and the observer is dropped on detach. A heart tap passes the mod's id, position and
 * that LiveData to Repository.removeFavoriteMod. A row tap stores the mod in ModUtils and moves
 * the main pager to page 2.
 */
package lol.ferarri.ronchrover.modui.favoritesview.favoritesAdapter

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView

import com.squareup.picasso.Picasso

import lol.ferarri.ronchrover.R
import lol.ferarri.ronchrover.databinding.ItemViewModBinding
import lol.ferarri.ronchrover.modapp.Repository
import lol.ferarri.ronchrover.modapp.modutils.ModUtils
import lol.ferarri.ronchrover.modapp.roomdb.EntityForDB
import lol.ferarri.ronchrover.modui.favoritesview.FavoritesViewViewModel

class FavoritesViewAdapter (private var listWithEntityForDBS: List<EntityForDB>?, private val viewModelModsStoreOwner: ViewModelStoreOwner, private val lifecycleOwner: LifecycleOwner) : RecyclerView.Adapter<FavoritesViewAdapter.FavoritesModsViewHolder>()  {

    /**
     * Holds only the most recently inflated row binding, because each onCreateViewHolder call
     * overwrites it.
     */
    private var _bindingMods: ItemViewModBinding? = null
    private val bindingMods get() = _bindingMods!!

    /**
     * Set in onCreateViewHolder. ViewModelProvider returns the same instance for the same store
     * owner, so reassigning it for each row keeps one view model.
     */
    private lateinit var viewModelMods: FavoritesViewViewModel
    // One observer per adapter: observing again with it adds nothing.
    private val favoritesObserver = Observer<List<EntityForDB>> { listWithEntityForDBS = it }

    class FavoritesModsViewHolder (itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Views are looked up by id once per holder, not on every bind.
         */
        val imgMod: ImageView = itemView.findViewById(R.id.imgMod)
        val nameMod: TextView = itemView.findViewById(R.id.textNameMod)
        val descriptionMod: TextView = itemView.findViewById(R.id.textDescriptionMod)
        val isFavoriteMod: ImageView = itemView.findViewById(R.id.btnFavoriteMod)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FavoritesModsViewHolder {
        _bindingMods = ItemViewModBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        viewModelMods = ViewModelProvider(viewModelModsStoreOwner)[FavoritesViewViewModel::class.java]
        viewModelMods.modFavorites.observe(lifecycleOwner, favoritesObserver)
        return FavoritesModsViewHolder(bindingMods.root)
    }

    override fun onBindViewHolder(holder: FavoritesModsViewHolder, position: Int) {
        val currentItem = listWithEntityForDBS?.get(position)
        Picasso.get().load(Uri.parse("file:///android_asset/martini/" + listWithEntityForDBS?.get(position)?.modSrcImage)).into(holder.imgMod)
        holder.nameMod.text = currentItem?.modName
        holder.descriptionMod.text = currentItem?.modDescription
        // Every row here is a favorite, so the icon is always the active one.
        holder.isFavoriteMod.setImageResource(R.drawable.btn_favorite_active)
        // Both listeners keep the position from bind time and read the list only when clicked.
        holder.isFavoriteMod.setOnClickListener {
            listWithEntityForDBS?.get(position)?.modId?.let { it1 -> Repository.removeFavoriteMod(it1, position, viewModelMods.modFavorites) }
        }
        holder.itemView.setOnClickListener {
            // Page 2 is the detail page, and Delator hides its menu bar there; page 1 is the
            // favorites page.
            ModUtils.viewPagerCurrentPage.value = 2
            ModUtils.tempViewPagerCurrentPage.value = 1
            ModUtils.selectedModForDetailedViewFragment.value = listWithEntityForDBS?.get(position)
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        // A replaced adapter stops following the list; one that made no row never followed it.
        if (::viewModelMods.isInitialized) viewModelMods.modFavorites.removeObserver(favoritesObserver)
    }

    /**
     * Throws if listWithEntityForDBS is null, so a list must be given before the first layout.
     */
    override fun getItemCount() = listWithEntityForDBS?.size!!
}
