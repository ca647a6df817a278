/*
 * Touch handler for the label view c. A press on a view whose flag c is false animates it wider to
 * reveal its text. A press once c is true opens an ad report dialog, so that flag is the state the
 * two paths share.
 */
package com.facebook.ads;

import android.content.Context;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;

import com.zennovo.hair.clipper.ui.activity.AdReportDialog;
import com.zennovo.hair.clipper.ui.activity.AdReportFactory;
import com.zennovo.hair.clipper.ui.activity.ConnectivityChecker;
import com.zennovo.hair.clipper.ui.activity.NativeAdBase;
import com.zennovo.hair.clipper.ui.activity.UserAgentProvider;

public class b implements android.view.View.OnTouchListener
{

    public final c a;

    public b(c choicesView)
    {
        a = choicesView;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionevent)
    {
        // Only ACTION_DOWN is handled. Other events return false so they are not consumed.
        if(motionevent.getAction() != MotionEvent.ACTION_DOWN)
            return false;
        c choicesView = a;
        if(choicesView.c)
        {
            NativeAdBase nativeAd = choicesView.a.a;
            // The custom dialog is tried only when the connectivity check passes. If that check
            // fails or the factory returns null, openReportDialog is the fallback.
            if(ConnectivityChecker.check(nativeAd.context, false))
            {
                Context context = nativeAd.context;
                AdReportDialog reportDialog = AdReportFactory.create(context, UserAgentProvider.get(context), nativeAd.getReportData(), nativeAd.adChoicesRelativeLayout);
                if(reportDialog != null)
                {
                    nativeAd.adChoicesRelativeLayout.setAdReportingLayout(reportDialog);
                    reportDialog.show();
                    return true;
                }
            }
            nativeAd.openReportDialog();
        } else
        {
            Paint paint = new Paint();
            paint.setTextSize(choicesView.d.getTextSize());
            float textWidth = paint.measureText(choicesView.e);
            // Extra width is the measured label plus four density units of padding. For example,
            // text 60px wide at density 2 gives 60 + 8 = 68, so a 40px view animates to 108px.
            float paddedWidth = textWidth + choicesView.b * 4F;
            int extraWidth = Math.round(paddedWidth);
            int width = choicesView.getWidth();
            // Set before the animation starts, so a later press takes the report path instead of
            // expanding again.
            choicesView.c = true;
            Animation expandanimation = new c$a(choicesView, width, width + extraWidth);
            expandanimation.setAnimationListener(new c$b(choicesView));
            expandanimation.setDuration(300L);
            expandanimation.setFillAfter(true);
            choicesView.startAnimation(expandanimation);
            return true;
        }
        return true;
    }
}
