/*
 * Shows the mod list in a RecyclerView. The list comes from the shared ModUtils.listWithMods
 * LiveData, not from a value returned by its ViewModel. The ViewModel call starts the Repository
 * load, and each emission of the LiveData rebuilds the list.
 */
package lol.ferarri.ronchrover.modui.modsview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import lol.ferarri.ronchrover.databinding.FragmentViewModsBinding
import lol.ferarri.ronchrover.modapp.modutils.ModUtils
import lol.ferarri.ronchrover.modui.modsview.modsAdapter.ModsViewAdapter

class ModsViewFragment : Fragment() {

    private var _bindingMods: FragmentViewModsBinding? = null

    /**
     * Works only after onCreateView has set the binding; at any earlier point the !! throws.
     */
    private val bindingMods get() = _bindingMods!!

    private var adapterMods: ModsViewAdapter? = null

    private lateinit var viewModelMods: ModsViewViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _bindingMods = FragmentViewModsBinding.inflate(inflater, container, false)
        viewModelMods = ViewModelProvider(this).get(ModsViewViewModel::class.java)
        return bindingMods.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModelMods.getListWithMods()
        // Observing with viewLifecycleOwner ties the subscription to the view's lifecycle. Each
        // new list replaces the adapter and layout manager rather than updating the existing
        // adapter.
        ModUtils.listWithMods.observe(viewLifecycleOwner, Observer { modsList ->
            adapterMods =
                ModsViewAdapter(modsList, this, viewLifecycleOwner)
            bindingMods.listMods.adapter = adapterMods
            bindingMods.listMods.layoutManager = LinearLayoutManager(context)
        })
    }
}
