/*
 * Shows the favorite mods in a RecyclerView. onCreateView inflates the binding and gets the view
 * model. onViewCreated then links two observers: each change to the shared ModUtils mod list asks
 * the view model to reload the favorites, and each favorites result rebuilds the list's adapter.
 */
package lol.ferarri.ronchrover.modui.favoritesview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import lol.ferarri.ronchrover.databinding.FragmentViewFavoritesBinding
import lol.ferarri.ronchrover.modapp.modutils.ModUtils
import lol.ferarri.ronchrover.modui.favoritesview.favoritesAdapter.FavoritesViewAdapter

class FavoritesViewFragment : Fragment() {
    private var _bindingMods: FragmentViewFavoritesBinding? = null
    /**
     * Throws if read before onCreateView has set the binding.
     */
    private val bindingMods get() = _bindingMods!!

    private var adapterMods: FavoritesViewAdapter? = null
    private lateinit var viewModelMods: FavoritesViewViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _bindingMods = FragmentViewFavoritesBinding.inflate(inflater, container, false)
        // Scoped to this fragment, so the same view model and its LiveData are returned while the
        // fragment lives.
        viewModelMods = ViewModelProvider(this)[FavoritesViewViewModel::class.java]
        return bindingMods.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If a value is already set, LiveData delivers it on observe, so the favorites load as
        // soon as the view exists.
        ModUtils.listWithMods.observe(viewLifecycleOwner, {
            viewModelMods.getListWithMods()
        })
        // A new adapter and layout manager are set on every emission instead of updating the old
        // adapter.
        viewModelMods.modFavorites.observe(viewLifecycleOwner, { listMods ->
            adapterMods = FavoritesViewAdapter(
                listMods, this, viewLifecycleOwner
            )
            bindingMods.listFavoriteMods.adapter = adapterMods
            bindingMods.listFavoriteMods.layoutManager = LinearLayoutManager(context)
        })
    }
}
