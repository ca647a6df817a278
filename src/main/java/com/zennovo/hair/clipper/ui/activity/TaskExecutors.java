package com.zennovo.hair.clipper.ui.activity;

import java.util.concurrent.Executor;

/** Executors for task continuations. */
public final class TaskExecutors {
    /** Runs the continuation at once, on the thread that completes the task. */
    public static final Executor DIRECT = Runnable::run;
}
