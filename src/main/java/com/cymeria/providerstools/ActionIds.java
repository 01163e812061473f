/*
 * Each field is a static copy of the R id beside it, so code in this package can reach these ids
 * through one class.
 */
package com.cymeria.providerstools;

import com.dradevel.spy.hidden.camer.detection.R;

/**
 * Action and view ids the tool screen and its widgets read, from R.
 */
public final class ActionIds {
    public static final int actionProviderFragmentToProviderSettings = R.id.action_providerFragment_to_providerSettings;
    public static final int valueText = R.id.valueText;
    public static final int unitText = R.id.unitText;
    public static final int pitchText = R.id.pitchText;
    public static final int rollText = R.id.rollText;
}
