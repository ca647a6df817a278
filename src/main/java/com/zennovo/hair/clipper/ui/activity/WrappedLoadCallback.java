package com.zennovo.hair.clipper.ui.activity;

/** Passes the close and the failure on to the caller's callback, which may be null. */
public class WrappedLoadCallback extends LoadCallback {
    public final LoadCallback callback;

    public WrappedLoadCallback(LoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onComplete() {
        if (callback != null) {
            callback.onFinished();
        }
    }

    @Override
    public void onFailed() {
        if (callback != null) {
            callback.onFailed();
        }
    }
}
