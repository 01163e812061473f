/*
 * Backs the personalise screen for one tool. It reads and writes the widget of slot widget1
 * through PreferenceHelper and publishes the choice as LiveData. The factory builds the view model
 * with the tool, which the framework's default factory cannot pass.
 */
package com.cymeria.providerstools.settings

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.theme.Tool
import com.cymeria.providerstools.display.WidgetItem
import com.cymeria.providerstools.display.getPreferenceHelper
import com.cymeria.providerstools.display.getWidgets

/**
 * Personalising a tool: the widgets it can show in its main slot, and the one chosen there.
 */
class ProviderSettingsViewModel(app: Application, private val tool: Tool) : AndroidViewModel(app) {

    class State(val items: List<WidgetItem>, val layout: Int)

    private val helper = getPreferenceHelper(tool, app)
    /**
     * This is read once at construction, so changes made outside selectWidget are not seen here.
     */
    private val _selectedWidget = MutableLiveData(helper.getWidget(SLOT))
    val selectedWidget: LiveData<WidgetItem> get() = _selectedWidget

    fun getState() = State(getWidgets(tool), helper.getLayoutRes(SLOT))

    fun selectWidget(item: WidgetItem) {
        // The choice is stored before it is published, so an observer reacting to the new value
        // reads the same widget from preferences.
        helper.setWidget(SLOT, item)
        _selectedWidget.value = item
    }

    private companion object {
        const val SLOT = "widget1"
    }
}

class ProviderSettingsViewModelFactory(private val app: Application, private val tool: Tool) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = ProviderSettingsViewModel(app, tool) as T
}
