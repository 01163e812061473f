/*
 * Holds layout resource ids as static fields. Four are copied from R for the digital views and the
 * settings screens, and one is given as an integer literal.
 */
package com.cymeria.providerstools;

import com.dradevel.spy.hidden.camer.detection.R;

/**
 * A compile-time constant copied into each caller at build time. A new value needs those callers
 * rebuilt.
 */
public final class LayoutIds {
    public static final int layoutId = 2131558403;

    // ids from R
    public static final int compactDigitalView = R.layout.compact_digital_view;
    public static final int levelDigitalView = R.layout.level_digital_view;
    public static final int fragmentProviderSettings = R.layout.fragment_provider_settings;
    public static final int fragmentToolSettings = R.layout.fragment_tool_settings;
}
