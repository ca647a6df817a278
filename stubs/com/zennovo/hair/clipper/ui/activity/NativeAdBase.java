// Stand-in for the audience-network SDK's native ad base.
package com.zennovo.hair.clipper.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * A native ad: its data once loaded, its mute and visibility state, and where its report shows.
 */
public class NativeAdBase {
    public final Context context;
    public AdChoicesLayout adChoicesRelativeLayout;
    public AdData adData;
    public AdVisibilityState state = AdVisibilityState.DEFAULT;
    public boolean muted;

    public NativeAdBase(Context context) {
        this.context = context;
    }

    public boolean hasAdData() {
        return adData != null;
    }

    public AdData getAdData() {
        return adData;
    }

    public AdVisibilityState getState() {
        return state;
    }

    /** The ad's report page address. */
    public String getReportData() {
        return adData.reportUrl;
    }

    /** Opens the ad's report page outside the app. */
    public void openReportDialog() {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getReportData()))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public void setMuted(boolean muted, boolean byUser) {
        this.muted = muted;
    }

    public static void loadIcon(AdIconImage icon, ImageView view) {
        view.setImageBitmap(icon.bitmap);
    }

    /** What a loaded ad carries. */
    public static class AdData {
        public AdIconImage icon;
        /** The video address. */
        public String url;
        public String reportUrl;

        public boolean isIconAvailable() {
            return icon != null;
        }
    }

    /** The layout the AdChoices report is shown in. */
    public static class AdChoicesLayout extends RelativeLayout {
        public AdChoicesLayout(Context context) {
            super(context);
        }

        public void setAdReportingLayout(AdReportDialog dialog) {
            removeAllViews();
            addView(dialog);
        }
    }
}
