/*
 * Holds an AppTheme and the color ints ThemeAdapter paints into its preview item.
 */
package app.theme.picker

import app.theme.model.AppTheme

data class DecodedTheme(
    val theme        : AppTheme,
    val colorPrimary         : Int,
    val colorPrimaryDark     : Int,
    val colorSecondary       : Int,
    val appBarBackground: Int,
    val windowBackground     : Int
)
