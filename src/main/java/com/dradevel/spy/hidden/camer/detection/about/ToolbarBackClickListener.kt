/*
 * Handles the toolbar's navigation icon by navigating up in the NavController found from the
 * toolbar, whichever view was clicked.
 */
package com.dradevel.spy.hidden.camer.detection.about

import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.navigation.findNavController

internal class ToolbarBackClickListener(private val toolbar: Toolbar) : View.OnClickListener {
    override fun onClick(v: View) {
        toolbar.findNavController().navigateUp()
    }
}
