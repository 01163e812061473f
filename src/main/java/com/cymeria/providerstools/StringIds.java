package com.cymeria.providerstools;

/**
 * Holds one fixed int literal, gaugeStyle, for reference elsewhere.
 */
public final class StringIds {
    public static final int gaugeStyle = 2131952311;
}
