package com.cymeria.providerstools.display;

import androidx.annotation.NonNull;

import app.provider.SensorDataListener;

/**
 * Adds display parameter delivery to sensor data callbacks; parameters are never null.
 */
public interface DisplayParamsAware extends SensorDataListener {
    void setDisplayParams(@NonNull DisplayParams displayParams);
}
