// Stand-in for Firebase's component classes, which no registry here serves: a provider of a value.
package com.google.firebase.o;

public interface b<T> {
    T get();
}
