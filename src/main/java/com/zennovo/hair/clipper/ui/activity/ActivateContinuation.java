package com.zennovo.hair.clipper.ui.activity;

import java.util.List;
import java.util.function.Function;

/**
 * Runs once the fetched and activated stages have both loaded: makes the fetched configs the
 * activated ones. Gives true when it did, false when nothing was fetched or the fetched configs
 * are already the activated ones.
 */
public class ActivateContinuation implements Function<Task<List<Task<?>>>, Task<Boolean>> {
    private final RemoteConfigHelper helper;
    private final Task<ConfigContainer> fetchedTask;
    private final Task<ConfigContainer> activatedTask;

    public ActivateContinuation(RemoteConfigHelper helper, Task<ConfigContainer> fetchedTask, Task<ConfigContainer> activatedTask) {
        this.helper = helper;
        this.fetchedTask = fetchedTask;
        this.activatedTask = activatedTask;
    }

    @Override
    public Task<Boolean> apply(Task<List<Task<?>>> bothLoaded) {
        ConfigContainer fetched = fetchedTask.isSuccessful() ? fetchedTask.getResult() : null;
        ConfigContainer activated = activatedTask.isSuccessful() ? activatedTask.getResult() : null;
        if (fetched == null || (activated != null && activated.fetchTime == fetched.fetchTime)) {
            return TaskImpl.forResult(false);
        }
        helper.activatedConfig.put(fetched);
        return TaskImpl.forResult(true);
    }
}
