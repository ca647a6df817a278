package com.zennovo.hair.clipper.ui.activity;

import java.util.function.Function;

/** Ends a successful fetch: its configs are in the fetched stage, so callers get a plain Task<Void>. */
public enum FetchSuccessContinuation implements Function<ConfigContainer, Task<Void>> {
    INSTANCE;

    @Override
    public Task<Void> apply(ConfigContainer fetched) {
        return TaskImpl.forResult(null);
    }
}
