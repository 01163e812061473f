/*
 * Builds a compass readout string: the heading as a whole number followed by a degree sign and one
 * of eight localized direction names. The constructor fetches all eight names from string
 * resources once. setAzimuth stores a heading reduced modulo 360, and toString rounds it and
 * appends the matching name from labelFor.
 */
package com.cymeria.providerstools.widget.compass;

import android.content.Context;

import com.cymeria.providerstools.DirectionStrings;

import app.provider.utils.helpers.AngleFormatter;

public class CompassLabel {

    private String north;
    private String northEast;
    private String east;
    private String southEast;
    private String south;
    private String southWest;
    private String west;
    private String northWest;
    private String emptyLabel;

    /**
     * The constructor stores this value unreduced, so 400 stays 400 until setAzimuth is called;
     * labelFor then falls through to north.
     */
    private float azimuth;

    CompassLabel(Context context, float azimuth) {
        this.azimuth = azimuth;
        emptyLabel = "";
        north = "°" + context.getString(DirectionStrings.north);
        northEast = "°" + context.getString(DirectionStrings.northEast);
        east = "°" + context.getString(DirectionStrings.east);
        southEast = "°" + context.getString(DirectionStrings.southEast);
        south = "°" + context.getString(DirectionStrings.south);
        southWest = "°" + context.getString(DirectionStrings.southWest);
        west = "°" + context.getString(DirectionStrings.west);
        northWest = "°" + context.getString(DirectionStrings.northWest);
    }

    /**
     * Each name covers about 45° centred on its point, with inclusive upper bounds: 22 is north,
     * 22.5 is north-east, 337.5 is north again. Negative headings get the empty label.
     */
    private String labelFor(float azimuth) {
        if (azimuth < 0)
            return emptyLabel;
        else if (azimuth <= 22)
            return north;
        else if (azimuth <= 67)
            return northEast;
        else if (azimuth <= 112)
            return east;
        else if (azimuth <= 157)
            return southEast;
        else if (azimuth <= 202)
            return south;
        else if (azimuth <= 247)
            return southWest;
        else if (azimuth <= 292)
            return west;
        else if (azimuth <= 337)
            return northWest;
        else
            return north;
    }

    public void setAzimuth(float value) {
        // Java's % keeps the sign of the dividend: 725 gives 5, but -30 stays -30, so toString
        // prints the number with no degree sign or direction.
        this.azimuth = value % 360;
    }

    @Override
    public String toString() {
        return (int) AngleFormatter.round(azimuth, 0) + labelFor(azimuth);
    }
}
