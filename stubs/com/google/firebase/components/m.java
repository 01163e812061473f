// Stand-in for Firebase's component classes, which no registry here serves: a component: its interface, dependencies and factory.
package com.google.firebase.components;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public class m<T> {
    private final Class<T> type;
    private final List<t> dependencies;
    private final Factory<T> factory;

    private m(Class<T> type, List<t> dependencies, Factory<T> factory) {
        this.type = type;
        this.dependencies = dependencies;
        this.factory = factory;
    }

    public static <T> b<T> a(Class<T> type) {
        return new b<>(type);
    }

    public Class<T> getType() {
        return type;
    }

    /** Builds the component's instance from the container, which must hold each required dependency. */
    public T create(Container container) {
        for (t dependency : dependencies) {
            if (!dependency.set && container.a(dependency.type) == null) {
                throw new IllegalStateException(type.getName() + " needs " + dependency.type.getName());
            }
        }
        return factory.create(container);
    }

    public static class b<T> {
        private final Class<T> type;
        private final List<t> dependencies = new ArrayList<>();
        private Factory<T> factory;

        b(Class<T> type) {
            this.type = type;
        }

        public b<T> b(t dependency) {
            dependencies.add(dependency);
            return this;
        }

        public b<T> e(Factory<T> factory) {
            this.factory = factory;
            return this;
        }

        public m<T> d() {
            if (factory == null) {
                throw new IllegalStateException("no factory for " + type.getName());
            }
            return new m<>(type, Collections.unmodifiableList(dependencies), factory);
        }
    }

    public interface Factory<T> {
        T create(Container container);
    }

    /** What a factory builds from: one instance of a type, or the set of all of them. */
    public interface Container {
        <U> U a(Class<U> type);

        <U> Set<U> d(Class<U> type);
    }
}
