package com.dradevel.spy.hidden.camer.detection

import androidx.lifecycle.ViewModelProvider

/**
 * AndroidViewModelFactory keeps the first application it is given in a static field, while
 * Robolectric makes a new application for every test: forget it, so each test's view models get
 * that test's application, as the single application of a real process does.
 */
fun forgetApplicationViewModelFactory() {
    ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance").apply {
        isAccessible = true
        set(null, null)
    }
}
