/*
 * Binds EntityForDB rows into list items that show an asset image, a name, a description and a
 * favorite toggle. The list starts as the constructor argument and is then replaced by whatever
 * ModUtils.listWithMods emits. Observation begins at the first onCreateViewHolder and ends when
 * the adapter is detached. Favorite taps update Repository, and unfavoriting also edits the
 * ModUtils favorites lists. Row taps write page values and the chosen item into ModUtils LiveData.
 */
package lol.ferarri.ronchrover.modui.modsview.modsAdapter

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
import lol.ferarri.ronchrover.modui.modsview.ModsViewViewModel

class ModsViewAdapter(
    modsList: List<EntityForDB>?,
    private val viewModelStoreOwner: ViewModelStoreOwner,
    private val lifecycleOwner: LifecycleOwner,
    ) :
    RecyclerView.Adapter<ModsViewAdapter.ModsViewViewHolder>() {

    /**
     * Holds only the most recently inflated row binding, since each onCreateViewHolder overwrites
     * it.
     */
    private var _bindingMods: ItemViewModBinding? = null
    /**
     * Re-fetched from the store owner on every onCreateViewHolder; ViewModelProvider returns the
     * same instance for the same owner.
     */
    private lateinit var viewModelMods: ModsViewViewModel

    /**
     * May be null when first set; getItemCount requires it to be non-null.
     */
    private var listWithEntityForDBS: List<EntityForDB>? = modsList
    // Swaps in the new list reference without notifying the adapter, so visible rows change only
    // when they are next bound. One observer per adapter: observing again with it adds nothing.
    private val listObserver = object : Observer<List<EntityForDB>> {
        override fun onChanged(value: List<EntityForDB>?) {
            listWithEntityForDBS = value
        }
    }
    /**
     * Valid only after onCreateViewHolder has inflated a binding.
     */
    private fun getBindingMods() = _bindingMods!!

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ModsViewViewHolder {
        _bindingMods = ItemViewModBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        viewModelMods = ViewModelProvider(viewModelStoreOwner)[ModsViewViewModel::class.java]

        // LiveData hands its current value to a newly active observer, so the list can be replaced
        // as soon as the lifecycle owner is started.
        ModUtils.listWithMods.observe(lifecycleOwner, listObserver)

        return ModsViewViewHolder(getBindingMods().root)
    }

    override fun onBindViewHolder(holder: ModsViewViewHolder, position: Int) {

        // The position indexes whichever list is current at bind time.
        val currentItem: EntityForDB? = listWithEntityForDBS?.get(position)
        Picasso.get().load(Uri.parse("file:///android_asset/martini/" + listWithEntityForDBS?.get(position)?.modSrcImage)).into(holder.imgMod)
        holder.nameMod.text = currentItem?.modName
        holder.descriptionMod.text = currentItem?.modDescription

        // Обработка кнокпи "избранное"
        if (listWithEntityForDBS?.get(position)?.modIsFavorite!!) {
            holder.isFavoriteMod.setImageResource(R.drawable.btn_favorite_active)
        } else {
            holder.isFavoriteMod.setImageResource(R.drawable.btn_favorite_disabled)
        }
        // The listener captures the bound position, so a tap reads that index from whatever list
        // is current then. The icon is changed at once rather than on a rebind.
        holder.isFavoriteMod.setOnClickListener {
            if (listWithEntityForDBS?.get(position)?.modIsFavorite!!) {
                holder.isFavoriteMod.setImageResource(R.drawable.btn_favorite_disabled)
                Repository.functionForPushFavoriteModToList(position, false)
                // The favorite ids and favorite entities are kept index-parallel, so the entity is
                // removed at the id's index before the id itself. For example, with ids [5, 9] and
                // entities [A, B], unfavoriting mod 9 removes B at index 1 and then id 9.
                if (ModUtils.listWithFavoriteModsId.indexOf(listWithEntityForDBS?.get(position)?.modId) >= 0) {
                    ModUtils.listWithFavoriteEntityForDBS.removeAt(ModUtils.listWithFavoriteModsId.indexOf(listWithEntityForDBS?.get(position)?.modId))
                }
                ModUtils.listWithFavoriteModsId.remove(listWithEntityForDBS?.get(position)?.modId)
            } else {
                holder.isFavoriteMod.setImageResource(R.drawable.btn_favorite_active)
                // Favoriting goes only through Repository; the ModUtils favorite lists are not
                // touched here.
                Repository.functionForPushFavoriteModToList(position, true)
            }
        }

        // Обработка клика по моду
        holder.itemView.setOnClickListener {
            // Меняем страницу
            ModUtils.viewPagerCurrentPage.value = 2
            // Временно сохраним текущую страницу
            ModUtils.tempViewPagerCurrentPage.value = 0
            // Информацию по выбранному моду
            ModUtils.selectedModForDetailedViewFragment.value =
                listWithEntityForDBS?.get(position)
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        // A replaced adapter stops following the list.
        ModUtils.listWithMods.removeObserver(listObserver)
    }

    override fun getItemCount(): Int {
        return listWithEntityForDBS!!.size
    }

    /**
     * Looks up the four row views once per holder so that binding does not search the view tree
     * again.
     */
    class ModsViewViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imgMod: ImageView = itemView.findViewById(R.id.imgMod)
        val nameMod: TextView = itemView.findViewById(R.id.textNameMod)
        val descriptionMod: TextView = itemView.findViewById(R.id.textDescriptionMod)
        val isFavoriteMod: ImageView = itemView.findViewById(R.id.btnFavoriteMod)
    }
}
