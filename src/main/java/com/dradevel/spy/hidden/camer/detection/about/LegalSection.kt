/*
 * Fills a section builder with the legal title and two items, privacy policy then licenses, each
 * set up by its own object.
 */
package com.dradevel.spy.hidden.camer.detection.about

import com.dradevel.spy.hidden.camer.detection.R

internal object LegalSection {
    fun configure(builder: AboutSectionBuilder) = builder.run {
        titleRes = R.string.about_header_legal
        addItem { PrivacyPolicyItem.configure(this) }
        addItem { LicensesItem.configure(this) }
    }
}
