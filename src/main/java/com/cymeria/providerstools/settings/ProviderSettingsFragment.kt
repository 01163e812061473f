/*
 * Builds a settings screen whose toolbar navigates up and whose horizontal list shows widget items
 * taken from a view model keyed by the navigation argument tool. Tapping an item goes through a
 * listener to viewModel.selectWidget, and each item emitted by selectedWidget swaps a
 * WidgetsFragment for that item's id into the container. The adapter is created once per view,
 * from the view model's state at that moment.
 */
package com.cymeria.providerstools.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cymeria.providerstools.DirectionStrings
import com.cymeria.providerstools.DrawableIds
import com.cymeria.providerstools.LayoutIds
import com.cymeria.providerstools.ViewIds
import com.cymeria.providerstools.display.WidgetItem

class ProviderSettingsFragment : Fragment() {
    private val args by navArgs<ProviderSettingsFragmentArgs>()
    /**
     * The factory reads args.tool and the activity's application, so the view model can only be
     * created once the fragment is attached and has its arguments.
     */
    private val viewModel by viewModels<ProviderSettingsViewModel> { ProviderSettingsViewModelFactory(requireActivity().application, args.tool) }
    private lateinit var adapter: WidgetsAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(LayoutIds.fragmentProviderSettings, container, false)
        val toolbar = view.findViewById<Toolbar>(ViewIds.toolbar)
        toolbar.setTitle(DirectionStrings.settingsTitle)
        toolbar.setNavigationIcon(DrawableIds.navigationIcon)
        toolbar.setNavigationOnClickListener { toolbar.findNavController().navigateUp() }

        val recyclerView = view.findViewById<RecyclerView>(ViewIds.recyclerView)
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        val state = viewModel.getState()
        adapter = WidgetsAdapter(requireContext(), state.items, state.layout, 100, 160)
        adapter.setSensorSettingsListener(object : SensorSettingsListener {
            override fun onSensorSettingsChanged(item: WidgetItem) {
                viewModel.selectWidget(item)
            }
        })
        recyclerView.adapter = adapter
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, and replace
        // keeps a single widget fragment in the container, tagged with the item's id.
        viewModel.selectedWidget.observe(viewLifecycleOwner) { item ->
            childFragmentManager.beginTransaction()
                    .replace(ViewIds.widgetsContainer, WidgetsFragment.newInstance(item.id), item.id)
                    .commit()
        }
        return view
    }
}
