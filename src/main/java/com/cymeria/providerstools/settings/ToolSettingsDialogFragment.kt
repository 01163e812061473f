/*
 * Shows a bottom sheet menu of settings for the tool passed in the navigation arguments, with the
 * unit entry shown only when that tool has more than one unit. Choosing personalize navigates to
 * another destination. Choosing unit or direction opens a single-choice dialog that writes the
 * picked value back to the tool's preference helper and then closes. A preference helper is
 * fetched afresh on each menu selection.
 */
package com.cymeria.providerstools.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.navigation.NavigationView
import com.cymeria.providerstools.DirectionStrings
import com.cymeria.providerstools.IdConstants
import com.cymeria.providerstools.LayoutIds
import com.cymeria.providerstools.ViewIds
import com.cymeria.providerstools.display.getPreferenceHelper
import com.cymeria.providerstools.display.getUnits

class ToolSettingsDialogFragment : BottomSheetDialogFragment() {
    private val args by navArgs<ToolSettingsDialogFragmentArgs>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(LayoutIds.fragmentToolSettings, container, false)
        val nav = view.findViewById<NavigationView>(ViewIds.navigationView)
        nav.menu.findItem(ViewIds.actionUnit).isVisible = getUnits(args.tool).size > 1
        nav.setNavigationItemSelectedListener { menuItem ->
            val helper = getPreferenceHelper(args.tool, requireContext())
            when (menuItem.itemId) {
                ViewIds.actionPersonalize -> {
                    val action = ToolSettingsDirections.actionToolSettingsToPersonalize(args.tool)
                    findNavController().navigate(action)
                    true
                }
                ViewIds.actionUnit -> {
                    val units = getUnits(args.tool)
                    // indexOf gives -1 when the stored unit is not in the list, which leaves no
                    // entry checked in the dialog.
                    val selectedIndex = units.indexOf(helper.measurementUnit)
                    // Labels are mapped from units in the same order, so the picked index also
                    // indexes units.
                    MaterialAlertDialogBuilder(requireContext())
                            .setSingleChoiceItems(units.map { getString(it.labelRes) }.toTypedArray(), selectedIndex) { dialog, which ->
                                helper.measurementUnit = units[which]
                                // Dismissing right after the write closes the dialog on a single
                                // tap, so there is no confirm button.
                                dialog.dismiss()
                            }
                            .setTitle(DirectionStrings.unitTitle)
                            .setNegativeButton(android.R.string.cancel) { dialog, _ -> dialog.dismiss() }
                            .show()
                    // Returning true marks the item as handled, which also shows it as selected in
                    // the NavigationView.
                    true
                }
                ViewIds.actionDirection -> {
                    MaterialAlertDialogBuilder(requireContext())
                            .setSingleChoiceItems(IdConstants.directions, helper.directionIndex) { dialog, which ->
                                helper.directionIndex = which
                                dialog.dismiss()
                            }
                            .setTitle(DirectionStrings.directionTitle)
                            .setNegativeButton(android.R.string.cancel) { dialog, _ -> dialog.dismiss() }
                            .show()
                    true
                }
                else -> super.onOptionsItemSelected(menuItem)
            }
        }
        return view
    }
}
