/*
 * Shows a grid of color themes and saves the one the user taps. An empty adapter is attached
 * first. It is filled when the view model's LiveData emits the decoded themes together with the
 * index of the saved theme. Taps come back through onThemeSelected, which passes the theme to the
 * view model to store.
 */
package com.dradevel.spy.hidden.camer.detection.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.theme.model.AppTheme
import app.theme.picker.ThemeAdapter
import com.dradevel.spy.hidden.camer.detection.R

class ThemeFragment : Fragment(), ThemeAdapter.ThemeSelectListener {
    private lateinit var themeAdapter: ThemeAdapter
    private val viewModel: ThemeViewModel by viewModels()

    /**
     * This only stores the choice; nothing here refreshes the grid.
     */
    override fun onThemeSelected(theme: AppTheme) {
        viewModel.applyTheme(theme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_theme, container, false)
        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
        toolbar.setTitle(R.string.title_change_theme)
        toolbar.setNavigationIcon(R.drawable.ic_cancel_toolbar)
        toolbar.setNavigationOnClickListener {
            toolbar.findNavController().navigateUp()
        }

        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = GridLayoutManager(
            recyclerView.context,
            recyclerView.resources.getInteger(R.integer.theme_columns)
        )

        // Starts with no themes and a selection of -1, the same value loadThemes emits when the
        // saved theme is not in its list.
        themeAdapter = ThemeAdapter(recyclerView.context, listOf(), -1, { false }, this)
        recyclerView.adapter = themeAdapter

        val context = view.context
        // Observing with viewLifecycleOwner ties the observer to this view. Each new view calls
        // loadThemes again, which creates a fresh LiveData and decodes all the themes again.
        viewModel.loadThemes(context).observe(viewLifecycleOwner) {
            themeAdapter.themes = it.first
            themeAdapter.selectedPosition = it.second
            // A full refresh is used because both the list and the selected index are replaced in
            // one step.
            themeAdapter.notifyDataSetChanged()
        }
        return view
    }
}
