package com.zennovo.hair.clipper.ui.activity;

import android.content.Context;

/**
 * A factory that yields the instance it was given.
 */
public final class InstanceFactory<T> implements ComponentDefinition.Factory<T> {
    private final T value;

    public InstanceFactory(T value) {
        this.value = value;
    }

    @Override
    public T create(Context context) {
        return value;
    }
}
