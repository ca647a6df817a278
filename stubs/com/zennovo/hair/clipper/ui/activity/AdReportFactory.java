// Stand-in for the audience-network SDK's ad report factory.
package com.zennovo.hair.clipper.ui.activity;

import android.content.Context;

public class AdReportFactory {
    /** Makes the report view, or null when there is no layout to show it in. */
    public static AdReportDialog create(Context context, String userAgent, String reportData,
                                        NativeAdBase.AdChoicesLayout layout) {
        if (layout == null) {
            return null;
        }
        return new AdReportDialog(context, userAgent, reportData);
    }
}
