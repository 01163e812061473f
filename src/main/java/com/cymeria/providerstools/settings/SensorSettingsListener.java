/*
 * Callback that reports a changed settings state for a single widget item.
 */
package com.cymeria.providerstools.settings;

import com.cymeria.providerstools.display.WidgetItem;

public interface SensorSettingsListener {
    void onSensorSettingsChanged(WidgetItem item);
}
