/*
 * Names the selectable themes and ties each one to a style resource. decodeTheme opens that style
 * to read its primary, dark primary, secondary, background and surface colours. It matches entries
 * by identity, so BLACK_WHITE_TEAL takes its own path for its app bar colour.
 */
package app.theme.model

import androidx.annotation.StyleRes
import app.theme.R

/**
 * The themes of the picker, each with its style; the styles set the colours decodeTheme reads.
 */
enum class AppTheme(@StyleRes val styleRes: Int) {
    RED_BLUE(R.style.AppTheme_RedBlue),
    RED_TEAL(R.style.AppTheme_RedTeal),
    PINK_BLUE(R.style.AppTheme_PinkBlue),
    PINK_LIME(R.style.AppTheme_PinkLime),
    PURPLE_RED(R.style.AppTheme_PurpleRed),
    PURPLE_GREEN(R.style.AppTheme_PurpleGreen),
    DEEP_PURPLE_RED(R.style.AppTheme_DeepPurpleRed),
    INDIGO_PINK(R.style.AppTheme_IndigoPink),
    BLUE_LIME(R.style.AppTheme_BlueLime),
    LIGHT_BLUE(R.style.AppTheme_LightBlue),
    CYAN_AMBER(R.style.AppTheme_CyanAmber),
    TEAL(R.style.AppTheme_Teal),
    GREEN_RED(R.style.AppTheme_GreenRed),
    LIGHT_GREEN_CYAN(R.style.AppTheme_LightGreenCyan),
    LIME_BLUE_PINK(R.style.AppTheme_LimeBluePink),
    AMBER_LIGHT_BLUE(R.style.AppTheme_AmberLightBlue),
    YELLOW_RED(R.style.AppTheme_YellowRed),
    ORANGE_TEAL(R.style.AppTheme_OrangeTeal),
    DEEP_ORANGE_INDIGO(R.style.AppTheme_DeepOrangeIndigo),
    BROWN_RED(R.style.AppTheme_BrownRed),
    GRAY_PINK(R.style.AppTheme_GrayPink),
    BLUE_GREY_RED(R.style.AppTheme_BlueGreyRed),
    /**
     * decodeTheme compares against this entry, so renaming or removing it changes which theme gets
     * the surface colour as its app bar background.
     */
    BLACK_WHITE_TEAL(R.style.AppTheme_BlackWhiteTeal),
    FULL_CRANE_PURPLE(R.style.AppTheme_FullCranePurple),
    FULL_REPLY(R.style.AppTheme_FullReply),
    FULL_INDIGO(R.style.AppTheme_FullIndigo),
    FULL_CYAN(R.style.AppTheme_FullCyan),
    FULL_BROWN(R.style.AppTheme_FullBrown),
    FULL_GRAY(R.style.AppTheme_FullGray)
}
