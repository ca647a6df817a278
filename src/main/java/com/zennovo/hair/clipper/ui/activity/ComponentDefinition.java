package com.zennovo.hair.clipper.ui.activity;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Describes a component: the type it provides, its kind, what it depends on and the factory that makes it.
 */
public final class ComponentDefinition<T> {
    public final Class<T> type;
    public final int kind;
    public final List<ComponentDependency> dependencies;
    public final Factory<? extends T> factory;

    private ComponentDefinition(Builder<T> builder) {
        type = builder.type;
        kind = builder.kind;
        dependencies = builder.dependencies;
        factory = builder.factory;
    }

    public static <T> Builder<T> builder(Class<T> type) {
        return new Builder<>(type);
    }

    /** Makes the component's instance from the Context it may depend on. */
    public interface Factory<T> {
        T create(Context context);
    }

    public static final class Builder<T> {
        private final Class<T> type;
        private final List<ComponentDependency> dependencies = new ArrayList<>();
        private Factory<? extends T> factory;
        public int kind;

        private Builder(Class<T> type) {
            this.type = type;
        }

        public void setFactory(Factory<? extends T> factory) {
            this.factory = factory;
        }

        public void addDependency(ComponentDependency dependency) {
            dependencies.add(dependency);
        }

        public ComponentDefinition<T> build() {
            return new ComponentDefinition<>(this);
        }
    }
}
