/*
 * Holds string resource ids as static fields, each copied from the R string beside it. They are
 * the eight compass directions, listed clockwise from north, followed by the titles of the
 * personalise, unit and direction settings.
 */
package com.cymeria.providerstools;

import com.dradevel.spy.hidden.camer.detection.R;

/**
 * Strings the compass widgets and settings screens read, from R.
 */
public final class DirectionStrings {
    public static final int north = R.string.north;
    public static final int northEast = R.string.north_east;
    public static final int east = R.string.east;
    public static final int southEast = R.string.south_east;
    public static final int south = R.string.south;
    public static final int southWest = R.string.south_west;
    public static final int west = R.string.west;
    public static final int northWest = R.string.north_west;
    public static final int settingsTitle = R.string.personalize;
    public static final int unitTitle = R.string.units;
    public static final int directionTitle = R.string.direction;
}
