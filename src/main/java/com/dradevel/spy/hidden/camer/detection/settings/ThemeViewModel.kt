/*
 * Gives the theme picker a fixed, ordered set of themes and reads and writes the saved choice
 * through ThemeSettings. loadThemes decodes the themes on a background thread and emits them once,
 * paired with the saved theme's index. applyTheme overwrites the stored theme.
 */
package com.dradevel.spy.hidden.camer.detection.settings

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import app.theme.ThemeSettings
import app.theme.model.AppTheme
import app.theme.picker.DecodedTheme
import app.theme.picker.decodeTheme
import kotlinx.coroutines.Dispatchers

class ThemeViewModel(app: Application) : AndroidViewModel(app) {
    private val preferences = ThemeSettings(getApplication<Application>())
    /**
     * The grid shows themes in this order, and the emitted selection index refers to positions in
     * this array.
     */
    private val themes = arrayOf(
        AppTheme.RED_BLUE,
        AppTheme.RED_TEAL,
        AppTheme.PINK_BLUE,
        AppTheme.PINK_LIME,
        AppTheme.PURPLE_RED,
        AppTheme.PURPLE_GREEN,
        AppTheme.DEEP_PURPLE_RED,
        AppTheme.INDIGO_PINK,
        AppTheme.BLUE_LIME,
        AppTheme.LIGHT_BLUE,
        AppTheme.CYAN_AMBER,
        AppTheme.TEAL,
        AppTheme.GREEN_RED,
        AppTheme.LIGHT_GREEN_CYAN,
        AppTheme.LIME_BLUE_PINK,
        AppTheme.AMBER_LIGHT_BLUE,
        AppTheme.YELLOW_RED,
        AppTheme.ORANGE_TEAL,
        AppTheme.DEEP_ORANGE_INDIGO,
        AppTheme.BROWN_RED,
        AppTheme.GRAY_PINK,
        AppTheme.BLUE_GREY_RED,
        AppTheme.BLACK_WHITE_TEAL,
        AppTheme.FULL_CRANE_PURPLE,
        AppTheme.FULL_REPLY,
        AppTheme.FULL_INDIGO,
        AppTheme.FULL_CYAN,
        AppTheme.FULL_BROWN,
        AppTheme.FULL_GRAY
    )

    /**
     * The liveData block runs on Dispatchers.IO once it gains an active observer and emits a
     * single pair.
     */
    fun loadThemes(context: Context): LiveData<Pair<List<DecodedTheme>, Int>> = liveData(Dispatchers.IO) {
        val decodedThemes = themes.map {
            decodeTheme(context, it)
        }

        // If the saved theme is not in the array, indexOf returns -1, so no position is marked
        // selected. For example, a saved FULL_GRAY gives 28, the last index.
        val selectedPosition = themes.indexOf(preferences.theme)
        emit(Pair(decodedThemes, selectedPosition))
    }

    fun applyTheme(theme: AppTheme) {
        preferences.theme = theme
    }
}
