// Stand-in for Firebase's component classes, which no registry here serves: a component's dependency on one instance or on a set of a type.
package com.google.firebase.components;

public class t {
    final Class<?> type;
    final boolean set;

    private t(Class<?> type, boolean set) {
        this.type = type;
        this.set = set;
    }

    /** Requires one instance of the type. */
    public static t i(Class<?> type) {
        return new t(type, false);
    }

    /** Takes the set of every instance of the type. */
    public static t j(Class<?> type) {
        return new t(type, true);
    }
}
