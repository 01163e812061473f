/*
 * Holds view, menu and navigation action ids as static fields, each copied from the R id beside
 * it. They cover the toolbar, list, widget container and navigation view, the three settings menu
 * entries, and the action from tool settings to personalising.
 */
package com.cymeria.providerstools;

import com.dradevel.spy.hidden.camer.detection.R;

/**
 * View and menu ids the settings screens read, from R.
 */
public final class ViewIds {
    public static final int toolbar = R.id.toolbar;
    public static final int recyclerView = R.id.recyclerView;
    public static final int widgetsContainer = R.id.widgetsContainer;
    public static final int navigationView = R.id.navigationView;
    public static final int actionPersonalize = R.id.action_personalize;
    public static final int actionUnit = R.id.action_unit;
    public static final int actionDirection = R.id.action_direction;
    public static final int action_tool_settings_to_personalize = R.id.action_tool_settings_to_personalize;
}
