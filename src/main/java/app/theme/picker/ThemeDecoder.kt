/*
 * Reads five colours out of one theme's style without applying that style. It packs them, together
 * with the theme and a chosen app bar colour, into a DecodedTheme.
 */
package app.theme.picker

import android.annotation.SuppressLint
import android.content.Context
import app.theme.R
import app.theme.model.AppTheme

@SuppressLint("ResourceType")
internal fun decodeTheme(context: Context, theme: AppTheme): DecodedTheme {
    // obtainStyledAttributes needs the ids in ascending order, so each colour is read at its
    // attribute's place in the sorted array.
    val attrs = intArrayOf(
        R.attr.colorPrimary,
        R.attr.colorPrimaryDark,
        R.attr.colorSecondary,
        android.R.attr.colorBackground,
        R.attr.colorSurface,
    ).sortedArray()
    // Passing the style resource makes the reads come from that style rather than from the
    // context's current theme.
    val typedArray = context.obtainStyledAttributes(
        theme.styleRes,
        attrs
    )
    // A colour the style does not define comes back as 0, the default passed to each read.
    val colorPrimary = typedArray.getColor(attrs.indexOf(R.attr.colorPrimary), 0)
    val colorPrimaryDark = typedArray.getColor(attrs.indexOf(R.attr.colorPrimaryDark), 0)
    val colorSecondary = typedArray.getColor(attrs.indexOf(R.attr.colorSecondary), 0)
    val windowBackground = typedArray.getColor(attrs.indexOf(android.R.attr.colorBackground), 0)
    // Falls back to the window background when the theme has no colorSurface.
    val surfaceColor = typedArray.getColor(attrs.indexOf(R.attr.colorSurface), windowBackground)
    // Only BLACK_WHITE_TEAL takes the surface color for its app bar. Every other theme uses
    // colorPrimary.
    val appBarBackground = when (theme) {
        AppTheme.BLACK_WHITE_TEAL -> surfaceColor
        else -> colorPrimary
    }
    // All reads must finish before recycle, since the array cannot be used afterwards.
    typedArray.recycle()
    // The surface colour itself is not passed on; it only feeds appBarBackground.
    return DecodedTheme(
        theme,
        colorPrimary,
        colorPrimaryDark,
        colorSecondary,
        appBarBackground,
        windowBackground
    )
}
