/*
 * Extension functions that apply a theme, a night mode and a navigation bar color to a
 * FragmentActivity. applyNavBarColor picks a color for each NavBarColor and sets or clears the
 * light navigation bar flag to match. It then writes the window's navigationBarColor.
 */
package app.theme.window

import android.graphics.Color
import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES.O
import android.view.View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_NO
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_YES
import androidx.fragment.app.FragmentActivity
import app.theme.R
import app.theme.colors.ThemeColors
import app.theme.model.AppTheme
import app.theme.model.NavBarColor
import app.theme.model.NightMode

internal inline fun FragmentActivity.applyNightMode(nightMode: NightMode) {
    // This sets the process-wide default rather than a value for this activity alone; AppCompat
    // recreates started activities when it changes.
    AppCompatDelegate.setDefaultNightMode(when (nightMode) {
        NightMode.DAY -> MODE_NIGHT_NO
        NightMode.NIGHT -> MODE_NIGHT_YES
        NightMode.DAYNIGHT -> MODE_NIGHT_FOLLOW_SYSTEM
    })
}

internal fun FragmentActivity.removeLightNavigationBar() {
    // The light navigation bar flag exists from API 26 (O); on older releases the flags are left
    // unchanged.
    if (SDK_INT >= O) {
        window.decorView.apply {
            // Clears only that bit and keeps all other system UI flags.
            systemUiVisibility = window.decorView.systemUiVisibility and SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR.inv()
        }
    }
}

/**
 * Returns false below API 26, where the flag cannot be set.
 */
internal fun FragmentActivity.setLightNavigationBar(): Boolean {
    return if (SDK_INT >= O) {
        window.decorView.apply {
            systemUiVisibility = window.decorView.systemUiVisibility or SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
        }; true
    } else false
}

internal inline fun FragmentActivity.applyTheme(theme: AppTheme) {
    setTheme(theme.styleRes)
}

internal fun FragmentActivity.applyNavBarColor(navBarColor: NavBarColor) {
    val color: Int = when (navBarColor) {
        NavBarColor.SYSTEM -> {
            removeLightNavigationBar()
            ThemeColors.resolveColor(this, android.R.attr.navigationBarColor, Color.BLACK)
        }
        NavBarColor.THEME -> {
            removeLightNavigationBar()
            ThemeColors.resolveColor(this, R.attr.colorPrimaryDark, Color.BLACK)
        }
        NavBarColor.BLACK -> {
            removeLightNavigationBar()
            Color.BLACK
        }
        NavBarColor.WHITE -> {
            // Below API 26 the function returns without changing the color, so a white bar is
            // never shown without the light-bar flag set.
            if (!setLightNavigationBar()) return
            Color.WHITE
        }
    }
    window.navigationBarColor = color
}
