/*
 * Tests an m view with Robolectric. A counting VideoAdController subclass records refresh calls as
 * the view is attached, hidden, focused and detached. setNativeAd is then fed v wrappers with a
 * video URL, with no ad data and with no ad, and the test checks the URL the controller's loader
 * ends up with.
 */
package com.facebook.ads;

import static org.junit.Assert.*;

import android.app.Application;
import android.view.View;

import com.zennovo.hair.clipper.ui.activity.NativeAdBase;
import com.zennovo.hair.clipper.ui.activity.VideoAdController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MediaViewTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Overrides refresh only to count its calls, so the test can see how many window events reach
     * the controller.
     */
    static class Counting extends VideoAdController {
        int refreshes;

        Counting(Application app, u view) {
            super(app, view);
        }

        @Override
        public void refresh() {
            refreshes++;
        }
    }

    @Test
    public void mutedAndRefreshedOnWindowChanges() {
        m view = new m(app);
        assertEquals(0F, view.volume, 0F);
        Counting j = new Counting(app, view);
        view.j = j;
        view.onAttachedToWindow();
        assertTrue(j.attached);
        view.onVisibilityChanged(view, View.GONE);
        view.onWindowFocusChanged(true);
        view.onDetachedFromWindow();
        assertFalse(j.attached);
        // Four events, namely attach, visibility change, focus gain and detach, give one refresh
        // each.
        assertEquals(4, j.refreshes);
    }

    @Test
    public void nativeAdVideoGoesToLoader() {
        m view = new m(app);
        NativeAdBase ad = new NativeAdBase(app);
        ad.adData = new NativeAdBase.AdData();
        ad.adData.url = "https://example.com/ad.mp4";
        view.setNativeAd(new v(ad));
        assertEquals(ad.adData.url, view.j.loader.url);
        assertTrue(ad.muted);
        ad.adData = null;
        view.setNativeAd(new v(ad));
        assertNull(view.j.loader.url);
        view.setNativeAd(new v(null));
        assertNull(view.j.loader.url);
    }
}
