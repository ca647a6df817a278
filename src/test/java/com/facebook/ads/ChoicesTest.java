/*
 * Drives a c view built around a NativeAdBase under Robolectric. Each case gives the ad fresh data
 * with a report link and, when asked, a 16-by-16 icon. It then sends single ACTION_DOWN events and
 * checks the view's children, width, label and flag. It also checks whether a tap adds an
 * AdReportDialog to the ad's AdChoicesLayout or starts an ACTION_VIEW activity instead.
 */
package com.facebook.ads;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.view.MotionEvent;
import android.view.View;

import com.zennovo.hair.clipper.ui.activity.AdIconImage;
import com.zennovo.hair.clipper.ui.activity.AdReportDialog;
import com.zennovo.hair.clipper.ui.activity.NativeAdBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChoicesTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final NativeAdBase ad = new NativeAdBase(app);

    /**
     * Replaces adData on the shared ad on every call, so a view built later in the same test never
     * sees an icon left from an earlier one.
     */
    private c view(boolean icon, boolean expandable) {
        ad.adData = new NativeAdBase.AdData();
        ad.adData.reportUrl = "https://example.com/report";
        if (icon) {
            ad.adData.icon = new AdIconImage(Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888), 16, 16);
        }
        return new c(app, new y(ad), expandable);
    }

    /**
     * Only a down event is sent, so every assertion after a tap expects the view to react to
     * ACTION_DOWN alone.
     */
    private static void tap(c view) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
    }

    @Test
    public void labelAlwaysIconOnlyWhenExpandable() {
        c full = view(true, true);
        assertEquals(2, full.getChildCount());
        // The expected width is 20 scaled by full.b and rounded; with b at 1.5 that would be 30.
        assertEquals(Math.round(20 * full.b), full.getLayoutParams().width);
        assertFalse(full.c);
        for (c v : new c[]{full, view(false, true), view(true, false)}) {
            assertEquals("AdChoices", v.d.getText().toString());
        }
        assertEquals(1, view(false, true).getChildCount());
        assertTrue(view(true, false).c);
    }

    @Test
    public void firstTapExpandsLaterTapShowsReport() {
        c v = view(true, true);
        tap(v);
        assertTrue(v.c);
        assertTrue(v.getAnimation() instanceof c$a);
        // The layout is attached only after the first tap, so the second tap is the first that can
        // place a report view in it; the null check confirms no activity was started on that tap.
        ad.adChoicesRelativeLayout = new NativeAdBase.AdChoicesLayout(app);
        tap(v);
        View report = ad.adChoicesRelativeLayout.getChildAt(0);
        assertTrue(report instanceof AdReportDialog);
        assertEquals(View.VISIBLE, report.getVisibility());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void reportPageWhenNoDialogOrOffline() {
        c v = view(true, false);
        tap(v);
        assertEquals(Intent.ACTION_VIEW, shadowOf(app).getNextStartedActivity().getAction());
        ad.adChoicesRelativeLayout = new NativeAdBase.AdChoicesLayout(app);
        // With no active network, the tap leaves the attached layout empty and starts an
        // ACTION_VIEW activity instead.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        tap(v);
        assertEquals(0, ad.adChoicesRelativeLayout.getChildCount());
        assertEquals(Intent.ACTION_VIEW, shadowOf(app).getNextStartedActivity().getAction());
    }
}
