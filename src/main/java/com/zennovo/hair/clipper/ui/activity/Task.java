package com.zennovo.hair.clipper.ui.activity;

import java.util.concurrent.Executor;
import java.util.function.Function;

/** Work that completes later, with a result (success) or an exception (failure). */
public interface Task<T> {
    /** True once the task has completed without an exception. */
    boolean isSuccessful();

    /** The result, or null while not complete or after a failure. */
    T getResult();

    /** The failure, or null. */
    Exception getException();

    /**
     * Runs continuation on executor once this task completes, successful or not. The returned task
     * completes as the task that continuation returns does.
     */
    <R> Task<R> continueWithTask(Executor executor, Function<Task<T>, Task<R>> continuation);
}
