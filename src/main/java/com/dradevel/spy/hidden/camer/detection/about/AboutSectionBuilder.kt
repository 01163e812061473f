/*
 * Builds one AboutSection: each addItem call appends one item in call order, and build pairs the
 * title with those items.
 */
package com.dradevel.spy.hidden.camer.detection.about

import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

class AboutSectionBuilder {
    @StringRes var titleRes = 0
    private val items = mutableListOf<AboutItem>()

    fun build() = AboutSection(titleRes, items)

    fun addItem(
            @StringRes titleRes: Int = 0,
            @DrawableRes iconRes: Int = 0,
            onClickListener: View.OnClickListener? = null,
            setup: AboutItemBuilder.() -> Unit = {}
    ) {
        // The setup block runs after the arguments are applied, so values it sets win.
        items.add(AboutItemBuilder(titleRes, iconRes, onClickListener).also(setup).build())
    }
}
