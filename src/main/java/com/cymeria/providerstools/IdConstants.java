/*
 * Holds a single fixed int literal, directions, for other code to reference.
 */
package com.cymeria.providerstools;

public final class IdConstants {
    public static final int directions = 2130903040;
}
