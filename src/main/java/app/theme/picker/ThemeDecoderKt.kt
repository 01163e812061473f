package app.theme.picker

import android.annotation.SuppressLint
import android.content.Context
import app.theme.R
import app.theme.model.AppTheme

@SuppressLint("ResourceType")
internal fun decodeTheme(context: Context, theme: AppTheme): DecodedTheme {
    // The order of this array fixes the indices 0–4 read below. Reordering or adding an attribute
    // must keep the getColor indices in step.
    val typedArray = context.obtainStyledAttributes(
        theme.styleRes,
        intArrayOf(
            R.attr.colorPrimary,
            R.attr.colorPrimaryDark,
            R.attr.colorSecondary,
            android.R.attr.colorBackground,
            R.attr.colorSurface,
        )
    )
    val colorPrimary = typedArray.getColor(0, 0)
    val colorPrimaryDark = typedArray.getColor(1, 0)
    val colorSecondary = typedArray.getColor(2, 0)
    val windowBackground = typedArray.getColor(3, 0)
    // Falls back to the window background when the theme has no colorSurface.
    val appBarBackroundAttr = typedArray.getColor(4, windowBackground)
    // Only BLACK_WHITE_TEAL takes the surface color for its app bar. Every other theme uses
    // colorPrimary.
    val appBarBackground = when (theme) {
        AppTheme.BLACK_WHITE_TEAL -> appBarBackroundAttr
        else -> colorPrimary
    }
    // All reads must finish before recycle, since the array cannot be used afterwards.
    typedArray.recycle()
    return DecodedTheme(
        theme,
        colorPrimary,
        colorPrimaryDark,
        colorSecondary,
        appBarBackground,
        windowBackground
    )
}
