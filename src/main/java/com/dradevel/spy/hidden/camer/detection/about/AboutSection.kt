/*
 * A titled group of AboutItem entries within the about screen.
 */
package com.dradevel.spy.hidden.camer.detection.about

import androidx.annotation.StringRes

class AboutSection(@StringRes val titleRes: Int, val items: List<AboutItem>)
