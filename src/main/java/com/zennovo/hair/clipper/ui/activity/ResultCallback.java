package com.zennovo.hair.clipper.ui.activity;

/** The caller's callback as the "lot" path hands it to AdRequestManager. */
public class ResultCallback extends WrappedLoadCallback {
    public ResultCallback(LoadCallback callback) {
        super(callback);
    }
}
