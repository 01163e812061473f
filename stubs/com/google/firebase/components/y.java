// Stand-in for Firebase's component classes, which no registry here serves: a lazy value: the provider is asked once, on first use.
package com.google.firebase.components;

import com.google.firebase.o.b;

public class y<T> implements b<T> {
    private b<T> provider;
    private T value;

    public y(b<T> provider) {
        this.provider = provider;
    }

    @Override
    public synchronized T get() {
        if (provider != null) {
            value = provider.get();
            provider = null;
        }
        return value;
    }
}
