package com.zennovo.hair.clipper.ui.activity;

/**
 * A source of items: each observer that subscribes gets onSubscribe, then the items, then onComplete or onError.
 */
public interface StreamSource<T> {
    void subscribe(StreamObserver<? super T> observer);
}
