/*
 * newInstance stores the widget id in the arguments, and onCreateView inflates the layout that
 * getWidgetLayout finds for it. A missing id argument makes !! throw, and an unknown id makes
 * getWidgetLayout throw.
 */
package com.cymeria.providerstools.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.cymeria.providerstools.display.getWidgetLayout

/**
 * Shows one widget, picked by its id.
 */
class WidgetsFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(getWidgetLayout(requireArguments().getString(ARG_ID)!!), container, false)

    companion object {
        private const val ARG_ID = "id"

        fun newInstance(id: String) = WidgetsFragment().apply { arguments = Bundle().apply { putString(ARG_ID, id) } }
    }
}
