package com.cymeria.providerstools;

/**
 * A compile-time constant copied into each caller at build time. A new value needs those callers
 * rebuilt.
 */
public final class LayoutIds2 {
    public static final int layoutId = 2131558403;
}
