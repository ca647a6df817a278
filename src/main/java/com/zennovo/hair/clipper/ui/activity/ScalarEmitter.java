package com.zennovo.hair.clipper.ui.activity;

/**
 * Emits one value to an observer, then completes it.
 */
public final class ScalarEmitter<T> implements Runnable {
    private final StreamObserver<? super T> observer;
    private final T value;

    public ScalarEmitter(StreamObserver<? super T> observer, T value) {
        this.observer = observer;
        this.value = value;
    }

    @Override
    public void run() {
        observer.onNext(value);
        observer.onComplete();
    }
}
