package com.zennovo.hair.clipper.ui.activity;

/**
 * Receives a source's events: onSubscribe first (with the source's handle), then onNext per item,
 * then onComplete or onError.
 */
public interface StreamObserver<T> {
    void onSubscribe(Object handle);

    void onNext(T value);

    void onError(Throwable error);

    void onComplete();
}
