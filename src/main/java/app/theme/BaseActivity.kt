package app.theme

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import app.theme.window.applyNavBarColor
import app.theme.window.applyNightMode
import app.theme.window.applyTheme

abstract class BaseActivity : AppCompatActivity() {

    open val settings: ThemeSettings by lazy { ThemeSettings(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Only on a fresh start whose night mode changed; after recreate() the state is non-null,
        // so it does not loop.
        if (savedInstanceState == null) {
            val nightMode = AppCompatDelegate.getDefaultNightMode()
            applyNightMode(settings.nightMode)
            if (AppCompatDelegate.getDefaultNightMode() != nightMode) recreate()
        }
        applyTheme(settings.theme)
        applyNavBarColor(settings.navBarColor)
        // Theme and bar colour must be set before super.onCreate inflates views.
        super.onCreate(savedInstanceState)
    }
}
