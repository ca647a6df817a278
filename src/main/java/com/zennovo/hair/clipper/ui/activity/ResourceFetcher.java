package com.zennovo.hair.clipper.ui.activity;

/**
 * Loads one resource of type T and hands it to a callback.
 */
public interface ResourceFetcher<T> {

    interface Callback<T> {
        void onDataReady(T data);

        void onLoadFailed(Exception e);
    }

    void loadData(LoadPriority priority, Callback<? super T> callback);

    /** Releases what loadData opened. */
    void cleanup();

    void cancel();

    DataOrigin getDataSource();
}
