/*
 * Inflates the settings screen and sets up its toolbar with a title and a back icon that returns
 * to the previous navigation destination.
 */
package com.dradevel.spy.hidden.camer.detection.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import com.dradevel.spy.hidden.camer.detection.R

class SettingsFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_settings, container, false)
        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
        toolbar.setTitle(R.string.action_settings)
        toolbar.setNavigationIcon(R.drawable.ic_back_nav)
        toolbar.setNavigationOnClickListener {
            // The NavController is looked up from the toolbar's view hierarchy, so this only works
            // once the view is attached under a navigation host.
            toolbar.findNavController().navigateUp()
        }
        return view
    }
}
