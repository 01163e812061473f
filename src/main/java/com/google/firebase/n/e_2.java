package com.google.firebase.n;

/**
 * A dependency that takes part in heartbeats; the heartbeat component is handed the set of them.
 */
public interface e_2 {
}
