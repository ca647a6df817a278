/*
 * Narrows Callable so that call() returns T and declares no checked exception.
 */
package com.zennovo.hair.clipper.ui.activity;

import java.util.concurrent.Callable;

public interface ResultCallable<T> extends Callable<T> {
    @Override
    T call();
}
