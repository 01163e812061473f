/*
 * A mutable direction vector with nothing cached, so getAngle always works from the current x and
 * y, and any setter call changes the next angle it returns.
 */
package com.cymeria.ruler.protractor;

/**
 * A line of the protractor, as the direction (x, y) it points in from the origin.
 */
public class AngleLine {
    private float x;
    private float y;

    public AngleLine(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }

    /** The direction's angle from the x axis, in degrees from 0 to 360: (0, 1) gives 90. */
    public float getAngle() {
        float degrees = (float) Math.toDegrees(Math.atan2(y, x));
        // atan2 gives -180 to 180, so negative results gain 360: (0, -1) gives -90, returned as
        // 270.
        return degrees < 0 ? degrees + 360 : degrees;
    }
}
