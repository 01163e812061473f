/*
 * A single method maps a heartbeat tag to one of the nested enum's four values, declared non-null.
 */
package com.google.firebase.n;

import androidx.annotation.NonNull;

/**
 * Tells which heartbeat, if any, is due for a tag.
 */
public interface f_2 {

    /** The heartbeat kinds: none, the SDK's own, the global one, or both together. */
    enum a {
        NONE, SDK, GLOBAL, COMBINED
    }

    @NonNull
    a a(@NonNull String heartBeatTag);
}
