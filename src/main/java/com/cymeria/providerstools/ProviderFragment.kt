/*
 * Shows a tool's sensor readings in one of three frame layouts named by stored preferences,
 * filling one, two or three widgets whose root views take both sensor data and display parameters.
 * The preference helper is built in onCreate from the navigation argument and must exist before
 * onCreateView reads the layout name. onCreateView inflates the frame, wires the toolbar and
 * play/pause button, and collects the widgets into a list that onDestroyView empties.
 * onViewCreated subscribes to the view model's unit changes and sensor data and pushes each update
 * to every widget in that list, while the menu dialogs rewrite preferences and then reinitialise
 * the view model or recreate the activity.
 */
package com.cymeria.providerstools

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.providerdata.SensorData
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.cymeria.providerstools.display.DisplayParamsAware
import com.cymeria.providerstools.display.PreferenceHelper
import com.cymeria.providerstools.display.getPreferenceHelper
import com.cymeria.providerstools.display.getTitleRes
import com.cymeria.providerstools.display.getUnits

class ProviderFragment : Fragment() {

    private val viewModel by viewModels<ProviderViewModel>()

    private val args: ProviderFragmentArgs by navArgs()

    /**
     * Widgets of the current view only, filled in onCreateView and emptied in onDestroyView; the
     * initial capacity of 3 matches the largest layout, "rich".
     */
    private val displays = ArrayList<DisplayParamsAware>(3)

    /**
     * Assigned in onCreate; any read before that throws UninitializedPropertyAccessException.
     */
    private lateinit var preferenceHelper: PreferenceHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val tool = args.tool
        preferenceHelper = getPreferenceHelper(tool, requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val layoutName = preferenceHelper.getLayoutName()
        // The stored name must be one of the three names that createDisplays also handles; any
        // other value throws before anything is inflated.
        val layoutId: Int = when (layoutName) {
            "simple" -> R.layout.layout_frame_simple
            "normal" -> R.layout.layout_frame_normal
            "rich" -> R.layout.layout_frame_rich
            else -> throw IllegalArgumentException("Unknown layout $layoutName.")
        }
        val view = inflater.inflate(layoutId, container, false)

        setupToolbar(view)
        // addAll appends rather than replaces, so a recreated view would repeat widgets if
        // onDestroyView did not clear the list first.
        displays.addAll(createDisplays(view, layoutName))
        setupFab(view)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The old widgets belong to the destroyed view and must not keep receiving sensor data or
        // display parameters.
        displays.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Both observers use viewLifecycleOwner, so they stop together with the view that owns the
        // widgets they update.
        viewModel.unitChanges.observe(viewLifecycleOwner, Observer {
            applyDisplayParams()
        })

        // Initialised with the unit read from preferences; showUnitDialog repeats this call after
        // the user picks a new unit.
        viewModel.init(args.tool, preferenceHelper.getMeasurementUnit())
        viewModel.sensorData.observe(viewLifecycleOwner, Observer { dispatchState(it) })
    }

    private fun setupToolbar(view: View) {
        val tool = args.tool
        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
        toolbar.setTitle(getTitleRes(tool))

        toolbar.setNavigationIcon(R.drawable.ic_info_white_24_with_shadow)
        // The navigation icon click acts as a back press.
        toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }

        toolbar.inflateMenu(R.menu.provider)
        val unitsMenuItem = toolbar.menu.findItem(R.id.action_unit)
        // With a single unit there is nothing to choose, so the unit item is hidden.
        unitsMenuItem.isVisible = getUnits(tool).size > 1
        toolbar.setOnMenuItemClickListener {
            toolbar.menu.close()
            // Handled items return true; any other id falls through to Fragment's default
            // handling.
            return@setOnMenuItemClickListener when (it.itemId) {
                R.id.action_unit -> {
                    showUnitDialog()
                    true
                }
                R.id.layout -> {
                    showLayoutDialog()
                    true
                }
                R.id.settings -> {
                    findNavController().navigate(
                        ProviderFragmentDirections.actionProviderFragmentToProviderSettings(
                            tool
                        )
                    )
                    true
                }
                else -> super.onOptionsItemSelected(it)
            }
        }
    }

    private fun applyDisplayParams() {
        // Parameters are read afresh from preferences on every call, so a changed unit is picked
        // up without caching.
        val displayParams = preferenceHelper.getDisplayParams(requireContext())
        displays.forEach { it.setDisplayParams(displayParams) }
    }

    private fun setupFab(view: View) {
        val trackingButton = view.findViewById<FloatingActionButton>(R.id.fab)
        // The icon shows pause while tracking and play while stopped; it changes only on click, so
        // its first state comes from the frame layout.
        trackingButton.setOnClickListener {
            if (viewModel.isTracking()) {
                viewModel.stopTracking()
                trackingButton.setImageResource(R.drawable.ic_play_arrow_white_24dp)
            } else {
                viewModel.startTracking()
                trackingButton.setImageResource(R.drawable.ic_pause_white_24dp)
            }
        }
    }

    private fun dispatchState(data: SensorData) {
        for (display in displays) {
            display.onSensorData(data)
        }
    }

    /**
     * Each widget is inflated against its future parent with attachToRoot false, so it gets layout
     * params of that parent's type, then is added explicitly. The returned order is widget1,
     * widget2, widget3 as present.
     */
    private fun createDisplays(view: View, layoutName: String): List<DisplayParamsAware> {
        when (layoutName) {
            "simple" -> {
                val widget1Frame = view.findViewById<ViewGroup>(R.id.widget1_frame)
                val widget1 =
                    LayoutInflater.from(requireContext())
                        .inflate(
                            preferenceHelper.getLayoutRes("widget1"),
                            widget1Frame,
                            false
                        )
                widget1Frame.addView(widget1)
                // The root view of each widget layout must implement DisplayParamsAware, or this cast
                // throws ClassCastException.
                return listOf(widget1 as DisplayParamsAware)
            }
            "normal" -> {
                val widget1Frame = view.findViewById<ViewGroup>(R.id.widget1_frame)
                val widget1 = LayoutInflater.from(requireContext())
                    .inflate(
                        preferenceHelper.getLayoutRes("widget1"),
                        widget1Frame,
                        false
                    )
                widget1Frame.addView(widget1)
                // In the normal frame the second widget sits directly in the app bar.
                val appBarLayout = view.findViewById<AppBarLayout>(R.id.app_bar_layout)
                val widget2 =
                    LayoutInflater.from(
                        appBarLayout.context
                    ).inflate(
                        preferenceHelper.getLayoutRes("widget2"),
                        appBarLayout,
                        false
                    )
                appBarLayout.addView(widget2)
                return listOf(widget1 as DisplayParamsAware, widget2 as DisplayParamsAware)
            }

            "rich" -> {

                val widget1Frame = view.findViewById<ViewGroup>(R.id.widget1_frame)
                val widget1 = LayoutInflater.from(requireContext())
                    .inflate(
                        preferenceHelper.getLayoutRes("widget1"),
                        widget1Frame,
                        false
                    )
                widget1Frame.addView(widget1)

                // widget2 and widget3 share one row in the app bar, half width each
                val appBarLayout = view.findViewById<AppBarLayout>(R.id.app_bar_layout)
                // The rich frame builds a horizontal row in code to hold widget2 and widget3.
                val linearLayout = LinearLayout(appBarLayout.context)
                linearLayout.orientation = LinearLayout.HORIZONTAL

                val widget2 =
                    LayoutInflater.from(linearLayout.context).inflate(
                        preferenceHelper.getLayoutRes("widget2"),
                        linearLayout, false
                    )
                // Inflated with linearLayout as parent, so its params are
                // LinearLayout.LayoutParams and the cast below holds.
                val widget3 =
                    LayoutInflater.from(appBarLayout.context).inflate(
                        preferenceHelper.getLayoutRes("widget3"),
                        linearLayout, false
                    )
                val lp1 = widget2.layoutParams as LinearLayout.LayoutParams
                // Width 0 with weight 0.5 on both widgets splits the row evenly; a 1080 px row
                // gives each 540 px before margins.
                lp1.width = 0
                lp1.weight = 0.5f
                widget2.layoutParams = lp1
                val lp2 = widget3.layoutParams as LinearLayout.LayoutParams
                lp2.width = 0
                lp2.weight = 0.5f
                widget3.layoutParams = lp2

                linearLayout.addView(widget2)
                linearLayout.addView(widget3)

                appBarLayout.addView(linearLayout)

                // addView without params lets AppBarLayout generate its own, whose type extends
                // LinearLayout.LayoutParams, so this cast succeeds; the row is then stretched to
                // full width and wrapped in height.
                val lp3 = linearLayout.layoutParams as LinearLayout.LayoutParams
                lp3.width = ViewGroup.LayoutParams.MATCH_PARENT
                lp3.height = ViewGroup.LayoutParams.WRAP_CONTENT
                linearLayout.layoutParams = lp3

                return listOf(
                    widget1 as DisplayParamsAware,
                    widget2 as DisplayParamsAware,
                    widget3 as DisplayParamsAware
                )
            }
            else -> throw IllegalArgumentException("Unknown layout $layoutName.")
        }
    }

    private fun showUnitDialog() {
        val units = getUnits(args.tool)
        val selectedUnit = preferenceHelper.getMeasurementUnit()
        // Labels keep the order of units, so the clicked index maps straight back to units[which].
        val itemLabels = units.map { getString(it.labelRes) }.toTypedArray<CharSequence>()
        // The preselected index comes from indexOf; a stored unit missing from the list gives -1,
        // which leaves no item checked.
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.units)
            .setSingleChoiceItems(itemLabels, units.indexOf(selectedUnit)) { di, which ->
                preferenceHelper.setMeasurementUnit(units[which])
                di.dismiss()
                // Reinitialises the view model with the unit just saved, read back from
                // preferences.
                viewModel.init(args.tool, preferenceHelper.getMeasurementUnit())
            }
            .setNegativeButton(android.R.string.cancel) { di, _ ->
                di.dismiss()
            }
            .show()
    }

    private fun showLayoutDialog() {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.layout)
            .setSingleChoiceItems(R.array.layout_styles, preferenceHelper.getLayoutIndex()) { di, which ->
                preferenceHelper.setLayoutIndex(which)
                di.dismiss()
                // Recreating the activity rebuilds this fragment, so onCreateView runs again and
                // reads the layout name afresh.
                requireActivity().recreate()
            }
            .setNegativeButton(android.R.string.cancel) { di, _ ->
                di.dismiss()
            }
            .show()
    }
}
