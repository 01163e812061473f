/*
 * Holds int constants for theme attributes: four fixed literals and eleven values copied from
 * R.attr, kept in one place for other code to reference.
 */
package com.cymeria.providerstools;

import com.dradevel.spy.hidden.camer.detection.R;

public final class AttrIds {
    /**
     * These four are plain literals, not read from R, so nothing ties them to the R.attr entries
     * below.
     */
    public static final int attrIdA = 2130968855;
    public static final int attrIdB = 2130968864;
    public static final int attrIdC = 2130968868;
    public static final int attrIdD = 2130968873;

    // ids from R
    public static final int accentColor = R.attr.accentColor;
    /**
     * This is an attribute id, unlike StyleableIds.chartAccentColor, which is an array index.
     */
    public static final int chartAccentColor = R.attr.chartAccentColor;
    public static final int compassAccentColor = R.attr.compassAccentColor;
    public static final int compassTextColor = R.attr.compassTextColor;
    public static final int leveledColor = R.attr.leveledColor;
    public static final int tiltedColor = R.attr.tiltedColor;
    public static final int colorAccent = R.attr.colorAccent;
    public static final int colorPrimary = R.attr.colorPrimary;
    public static final int firstColor = R.attr.firstColor;
    public static final int secondColor = R.attr.secondColor;
    public static final int differenceColor = R.attr.differenceColor;
}
