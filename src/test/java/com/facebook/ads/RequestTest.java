/*
 * Checks that o and d0 keep the application context even when built from a wrapping context, and
 * how d0's a() answers from its load state and a cached info.
 */
package com.facebook.ads;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.ContextWrapper;

import com.zennovo.hair.clipper.ui.activity.AdLoadState;
import com.zennovo.hair.clipper.ui.activity.CachedAdInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RequestTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void requestsUseApplicationContext() {
        ContextWrapper screen = new ContextWrapper(app);
        assertSame(app, new o(screen, "p").a.context);
        assertSame(app, new d0(screen, "p").a.context);
    }

    @Test
    public void loadedFromCacheElseFromState() {
        d0 ad = new d0(app, "p");
        assertFalse(ad.a());
        ad.b.internalAdState.state = AdLoadState.Status.LOADED;
        assertTrue(ad.a());
        // A cached info built with false outweighs the LOADED state, so a() goes back to false.
        ad.b.cachedAdInfo = new CachedAdInfo(false);
        assertFalse(ad.a());
    }
}
