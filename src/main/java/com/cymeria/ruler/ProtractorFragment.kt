/*
 * Stacks the two views in a FrameLayout, where FrameLayout's default layout parameters make both
 * fill it. AngleProtractor is added second, so it is drawn on top and receives touches first.
 */
package com.cymeria.ruler

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.cymeria.ruler.protractor.AngleProtractor
import com.cymeria.ruler.protractor.ArcRuler

/**
 * The protractor screen: the arc's scale under the two draggable lines, both built in code.
 */
class ProtractorFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        return FrameLayout(context).apply {
            addView(ArcRuler(context, null, 0, 0))
            addView(AngleProtractor(context, null, 0, 0))
        }
    }
}
