/*
 * Collects the title, version, description and sections of an about screen, each addSection call
 * appending in call order, then packs them into an AboutInfo on build.
 */
package com.dradevel.spy.hidden.camer.detection.about

import androidx.annotation.StringRes

class AboutBuilder {
    @StringRes var titleRes = 0
    var version = ""
    @StringRes var descriptionRes = 0
    private val sections = mutableListOf<AboutSection>()

    fun build() = AboutInfo(titleRes, version, descriptionRes, sections)

    fun addSection(setup: AboutSectionBuilder.() -> Unit) {
        sections.add(AboutSectionBuilder().also(setup).build())
    }
}
