/*
 * Keeps a completion flag, result and exception under the instance lock; setResult or setException
 * sets them through finish and then runs each action queued while the task was pending.
 * continueWithTask queues a step that calls the continuation on the executor and completes the
 * returned task as the continuation's own task completes, so chained tasks pass results or
 * failures down the line.
 */
package com.zennovo.hair.clipper.ui.activity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.function.Function;

/** The app's Task: completed once by setResult or setException; continuations wait for that. */
public class TaskImpl<T> implements Task<T> {
    /**
     * Actions registered before completion; finish drains it, and whenComplete stops adding to it
     * once complete is true.
     */
    private final List<Runnable> waiting = new ArrayList<>();
    private boolean complete;
    private T result;
    private Exception exception;

    public static <T> TaskImpl<T> forResult(T result) {
        TaskImpl<T> task = new TaskImpl<>();
        task.setResult(result);
        return task;
    }

    public static <T> TaskImpl<T> forException(Exception exception) {
        TaskImpl<T> task = new TaskImpl<>();
        task.setException(exception);
        return task;
    }

    public void setResult(T result) {
        finish(result, null);
    }

    public void setException(Exception exception) {
        finish(null, exception);
    }

    private void finish(T result, Exception exception) {
        List<Runnable> actions;
        synchronized (this) {
            this.result = result;
            this.exception = exception;
            complete = true;
            // Copied under the lock and run after it is released, so an action can call back into
            // this task without holding its monitor.
            actions = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (Runnable action : actions) {
            action.run();
        }
    }

    /** Runs action when this task completes, at once if it already has. */
    private void whenComplete(Runnable action) {
        synchronized (this) {
            if (!complete) {
                waiting.add(action);
                return;
            }
        }
        action.run();
    }

    @Override
    public synchronized boolean isSuccessful() {
        // Success is judged by the exception alone, so setResult(null) still counts as success.
        return complete && exception == null;
    }

    @Override
    public synchronized T getResult() {
        return result;
    }

    @Override
    public synchronized Exception getException() {
        return exception;
    }

    @Override
    public <R> Task<R> continueWithTask(Executor executor, Function<Task<T>, Task<R>> continuation) {
        TaskImpl<R> next = new TaskImpl<>();
        whenComplete(() -> executor.execute(() -> {
            TaskImpl<R> inner;
            try {
                // The continuation must return a TaskImpl; any other Task type raises
                // ClassCastException, which, like any RuntimeException from continuation, fails
                // next.
                inner = (TaskImpl<R>) continuation.apply(this);
            } catch (RuntimeException e) {
                next.setException(e);
                return;
            }
            // next takes inner's result and exception once inner completes.
            inner.whenComplete(() -> next.finish(inner.getResult(), inner.getException()));
        }));
        return next;
    }

    /** Like continueWithTask, but continuation gets the result and runs only on success; a failure is passed on. */
    public <R> Task<R> onSuccessTask(Executor executor, Function<T, Task<R>> continuation) {
        return continueWithTask(executor, task -> task.isSuccessful()
                ? continuation.apply(task.getResult())
                : forException(task.getException()));
    }
}
