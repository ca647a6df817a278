/*
 * Loads a resource from a content Uri through a ContentResolver. Subclasses supply the open and
 * close steps for the concrete type. loadData opens the resource synchronously and reports either
 * it or a FileNotFoundException to the callback. cleanup closes whatever was opened.
 */
package com.zennovo.hair.clipper.ui.activity;

import android.content.ContentResolver;
import android.net.Uri;

import androidx.annotation.NonNull;

import java.io.FileNotFoundException;
import java.io.IOException;

public abstract class UriDataFetcher<T> implements ResourceFetcher<T> {
    public final Uri uri;

    public final ContentResolver resolver;
    public T result;

    public UriDataFetcher(ContentResolver contentResolver, Uri uri) {
        this.resolver = contentResolver;
        this.uri = uri;
    }

    @Override
    public void cancel() {
    }

    @Override
    public void cleanup() {
        // Close errors are swallowed. Cleanup before a successful load does nothing, because
        // result is still null.
        if (result != null) {
            try {
                closeResource(result);
            } catch (IOException e) {
                // Ignored.
            }
        }
    }

    public abstract T openResource(Uri uri, ContentResolver contentResolver)
            throws FileNotFoundException;

    public abstract void closeResource(T data)
            throws IOException;

    @Override
    public final void loadData(@NonNull LoadPriority priority, @NonNull ResourceFetcher.Callback<? super T> callback) {
        try {
            // The opened resource is kept in result so that cleanup can close it later.
            result = openResource(uri, resolver);
            callback.onDataReady(result);
        } catch (FileNotFoundException e) {
            callback.onLoadFailed(e);
        }
    }

    @Override
    @NonNull
    public DataOrigin getDataSource() {
        // The data is always reported as coming from the local device.
        return DataOrigin.LOCAL;
    }
}
