// Stand-in for the audience-network SDK's video view.
package com.zennovo.hair.clipper.ui.activity;

import android.content.Context;
import android.view.View;

/**
 * The video surface; tells its listener when it is in a window.
 */
public class VideoViewImpl extends View {
    public InflationListener inflationListener;

    public VideoViewImpl(Context context) {
        super(context);
    }

    public void setViewImplInflationListener(InflationListener listener) {
        inflationListener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (inflationListener != null) {
            inflationListener.onInflated(this);
        }
    }

    public interface InflationListener {
        void onInflated(VideoViewImpl view);
    }
}
