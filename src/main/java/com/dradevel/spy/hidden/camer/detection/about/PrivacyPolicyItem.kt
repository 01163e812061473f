/*
 * Sets up an About item with the privacy policy icon and title; clicking it follows the navigation
 * action from About to the privacy policy screen.
 */
package com.dradevel.spy.hidden.camer.detection.about

import androidx.navigation.Navigation
import com.dradevel.spy.hidden.camer.detection.R

internal object PrivacyPolicyItem {
    fun configure(builder: AboutItemBuilder) = builder.run {
        iconRes = R.drawable.ic_privacy_policy
        titleRes = R.string.privacy_policy
        onClickListener = Navigation.createNavigateOnClickListener(R.id.action_about_to_privacyPolicy)
    }
}
