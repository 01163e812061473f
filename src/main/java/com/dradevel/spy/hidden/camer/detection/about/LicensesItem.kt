package com.dradevel.spy.hidden.camer.detection.about

import androidx.navigation.Navigation
import com.dradevel.spy.hidden.camer.detection.R

internal object LicensesItem {
    fun configure(builder: AboutItemBuilder) = builder.run {
        setIconRes(R.drawable.ic_licenses)
        setTitleRes(R.string.about_licenses)
        // The listener finds the nav controller from the clicked row and follows this graph
        // action.
        setOnClickListener(Navigation.createNavigateOnClickListener(R.id.action_action_to_licenses))
    }
}
