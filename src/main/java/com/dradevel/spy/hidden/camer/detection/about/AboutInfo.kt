/*
 * Holds the finished about-screen data; its toString prints title and description as raw resource
 * ids, not resolved text.
 */
package com.dradevel.spy.hidden.camer.detection.about

import androidx.annotation.StringRes

data class AboutInfo(
        @StringRes val titleRes: Int,
        val version: String,
        @StringRes val descriptionRes: Int,
        val sections: List<AboutSection>
) {
    override fun toString() =
            "About(title=$titleRes, version=$version, description=$descriptionRes, sections=$sections)"
}
