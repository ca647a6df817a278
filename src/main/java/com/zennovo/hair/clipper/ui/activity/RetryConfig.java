/*
 * Holds fixed retry settings for a context: no listener, zero retries and a 5000 ms timeout. All
 * are set once in the constructor.
 */
package com.zennovo.hair.clipper.ui.activity;

import android.content.Context;

public class RetryConfig implements RetryPolicy {
    public final Context context;
    public final ListenerRef<ListenerTarget> listener;
    public final int retryCount;
    public final long timeoutMillis;

    public RetryConfig(Context context) {
        this.context = context;
        this.listener = null;
        this.retryCount = 0;
        this.timeoutMillis = 5000L;
    }
}
