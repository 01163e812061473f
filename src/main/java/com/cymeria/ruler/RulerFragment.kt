package com.cymeria.ruler

import androidx.fragment.app.Fragment
import com.dradevel.spy.hidden.camer.detection.R

/**
 * The ruler screen: the crosshair ruler and the handle ruler side by side.
 */
class RulerFragment : Fragment(R.layout.fragment_ruler)
