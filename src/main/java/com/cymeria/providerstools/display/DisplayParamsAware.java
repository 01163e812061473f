package com.cymeria.providerstools.display;

import androidx.annotation.NonNull;

import app.provider.OrientationListener;

/**
 * Adds display parameter delivery to orientation callbacks; parameters are never null.
 */
public interface DisplayParamsAware extends OrientationListener {
    void setDisplayParams(@NonNull DisplayParams displayParams);
}
