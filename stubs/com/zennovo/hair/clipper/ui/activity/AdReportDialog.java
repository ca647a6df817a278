// Stand-in for the audience-network SDK's ad report view.
package com.zennovo.hair.clipper.ui.activity;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * The in-place ad report, hidden until shown.
 */
public class AdReportDialog extends LinearLayout {
    public final String userAgent;
    public final String reportData;

    public AdReportDialog(Context context, String userAgent, String reportData) {
        super(context);
        this.userAgent = userAgent;
        this.reportData = reportData;
        setVisibility(GONE);
    }

    public void show() {
        setVisibility(VISIBLE);
    }
}
