/*
 * Persists theme choices in a private preferences file and maps stored strings back to enums, with
 * defaults for missing keys.
 */
package app.theme

import android.content.Context
import android.content.SharedPreferences
import app.theme.model.AppTheme
import app.theme.model.NavBarColor
import app.theme.model.NightMode

open class ThemeSettings(context: Context) {

    companion object {
        val defaultTheme get() = AppTheme.DEEP_PURPLE_RED
        private val DEFAULT_NIGHT_MODE = NightMode.DAYNIGHT
        private val DEFAULT_NAV_BAR_COLOR = NavBarColor.SYSTEM
    }

    open val prefs: SharedPreferences = context.getSharedPreferences("bittools", Context.MODE_PRIVATE)

    private fun readString(key: String, defaultValue: String?): String =
        prefs.getString(key, defaultValue)!!

    private fun writeString(key: String, value: String?) {
        prefs.edit().putString(key, value).apply()
    }

    /**
     * Unknown or absent labels fall back to DAYNIGHT.
     */
    private fun findNightMode(mode: String?): NightMode =
        NightMode.values().firstOrNull { it.label == mode } ?: DEFAULT_NIGHT_MODE

    /**
     * Has no fallback: a stored label matching no NavBarColor makes first throw
     * NoSuchElementException.
     */
    private fun findNavBarColor(mode: String?): NavBarColor =
        NavBarColor.values().first { it.label == mode }

    /**
     * Stored by enum name, not label; valueOf throws on a name no AppTheme has.
     */
    var theme: AppTheme
        get() = AppTheme.valueOf(readString("theme", defaultTheme.name))
        set(value) = writeString("theme", value.name)

    val nightMode: NightMode
        get() = findNightMode(readString("night_mode", DEFAULT_NIGHT_MODE.label))

    val navBarColor: NavBarColor
        get() = findNavBarColor(readString("nav_bar_color", DEFAULT_NAV_BAR_COLOR.label))

    /**
     * Only stages the write on the caller's editor, which must apply or commit it, so several
     * edits can be batched.
     */
    fun putTheme(theme: AppTheme, editor: SharedPreferences.Editor) {
        editor.putString("theme", theme.name) // no immediate apply used
    }
}
