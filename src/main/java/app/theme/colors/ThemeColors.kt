/*
 * Turns theme attributes and dp sizes into the colour and pixel values that views draw with.
 * toPixels multiplies by the screen density, so 4 dp is 8 pixels at density 2.
 */
package app.theme.colors

import android.content.Context

/**
 * Reads colours from the current theme.
 */
object ThemeColors {

    /**
     * The colour the theme gives [attr]: a colour state list gives its default colour, and a theme
     * without the attribute gives [default].
     */
    @JvmStatic
    fun resolveColor(context: Context, attr: Int, default: Int): Int {
        val array = context.obtainStyledAttributes(intArrayOf(attr))
        try {
            return array.getColor(0, default)
        } finally {
            // Inside finally, so the styled array is returned even when getColor throws.
            array.recycle()
        }
    }

    /** [dp] in pixels on this screen. */
    @JvmStatic
    fun toPixels(context: Context, dp: Int): Float = dp * context.resources.displayMetrics.density
}
