/*
 * Sets up an About item with the licenses icon and title; clicking it follows the
 * action_action_to_licenses navigation action.
 */
package com.dradevel.spy.hidden.camer.detection.about

import androidx.navigation.Navigation
import com.dradevel.spy.hidden.camer.detection.R

internal object LicensesItem {
    fun configure(builder: AboutItemBuilder) = builder.run {
        iconRes = R.drawable.ic_licenses
        titleRes = R.string.about_licenses
        onClickListener = Navigation.createNavigateOnClickListener(R.id.action_action_to_licenses)
    }
}
