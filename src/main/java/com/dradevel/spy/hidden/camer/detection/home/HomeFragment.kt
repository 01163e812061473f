/*
 * Shows the tool list and sends the user to a screen chosen by the tapped tool. onCreateView sets
 * up the toolbar and list, then observes viewModel.tools, whose two components are the supported
 * and unsupported lists, and hands both to the adapter before redrawing every row. The adapter
 * calls back into this fragment through ToolClickListener. A tool tap navigates, and the hide row
 * asks the view model to hide unsupported tools and then shows a snackbar.
 */
package com.dradevel.spy.hidden.camer.detection.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.NavigationUI
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.theme.Tool
import com.google.android.material.snackbar.Snackbar
import com.dradevel.spy.hidden.camer.detection.R

class HomeFragment : Fragment(), ToolAdapter.ToolClickListener {

    private lateinit var adapter: ToolAdapter
    private val viewModel: HomeViewModel by viewModels()

    override fun onToolClick(item: Item, flag: Boolean) {
        // The protractor and ruler have their own destinations. Every other tool goes to one
        // shared destination, which receives the tool as an argument.
        val action = when (item.tool) {
            Tool.PROTRACTOR ->
                HomeDirections.actionHomeToProtractor()
            Tool.RULER ->
                HomeDirections.actionHomeToRuler()
            else ->
                HomeDirections.actionHomeToProviderTool(item.tool)
        }
        findNavController().navigate(action)
    }

    override fun onHideClick() {
        viewModel.hideUnsupportedTools()
        // The view is null once it has been destroyed, and then no snackbar is shown.
        view?.let {
            Snackbar.make(it, R.string.unsupported_tools_hidden_msg, Snackbar.LENGTH_LONG).show()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_main, container, false)

        val toolbar = root.findViewById<Toolbar>(R.id.toolbar)
        toolbar.setTitle(R.string.app_name)
        toolbar.inflateMenu(R.menu.fragment_home)
        toolbar.setOnMenuItemClickListener { item ->
            toolbar.menu.close()
            // A menu item whose id matches a navigation destination navigates there. Any other
            // item falls back to the default options handling.
            NavigationUI.onNavDestinationSelected(item, findNavController())
                    || super.onOptionsItemSelected(item)
        }
        val recyclerView = root.findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.setHasFixedSize(true)

        val layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.addItemDecoration(
                DividerItemDecoration(recyclerView.context, layoutManager.orientation))
        recyclerView.layoutManager = layoutManager

        // The adapter starts empty, and the real lists arrive through the observer below.
        adapter = ToolAdapter(emptyList(), emptyList(), R.layout.tool_item_list, this)
        recyclerView.adapter = adapter

        // The observer is tied to the view's lifecycle, so it gets no updates after the view is
        // destroyed.
        viewModel.tools.observe(viewLifecycleOwner) {
            val (tools, unsupportedTools) = it
            adapter.tools = tools
            adapter.unsupportedTools = unsupportedTools
            // A full refresh is used because both lists and the separator row can change in one
            // update.
            adapter.notifyDataSetChanged()
        }
        return root
    }
}
