/*
 * Holds a handle's position and size. The centre can change through the setters, but the radius is
 * final, so a handle keeps the size it was created with however often it is moved.
 */
package com.cymeria.ruler.ruler2;

/**
 * A draggable handle of the ruler: its centre and its radius.
 */
public class RulerHandle {
    private float x;
    private float y;
    private final float radius;

    public RulerHandle(float x, float y, float radius) {
        this.x = x;
        this.y = y;
        this.radius = radius;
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

    public float getRadius() {
        return radius;
    }
}
