/*
 * Exercises the interstitial and banner flow under Robolectric. AbTestManager picks a lot or auto
 * test type and runTest starts the loads, InterstitialAds and AdRequestManager report readiness
 * and show ads, and AdmobAds places banners. Time moves only when a test idles the main looper,
 * which is when delayed loads and callbacks run. AdRequest.failingUnitIds makes chosen unit ids
 * fail to load.
 */
package com.zennovo.hair.clipper.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The app's classes are instrumented so their System.currentTimeMillis follows the looper's clock. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.zennovo.hair.clipper.ui.activity")
public class AdsTest {
    private Application app;
    /**
     * The manager is a singleton shared by all tests, which is why setUp overwrites its test type
     * before each one.
     */
    private final AbTestManager manager = AbTestManager.getInstance();

    /** Singletons outlive a test under Robolectric, so each test starts from an empty ad state. */
    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Clears failing ids and held ads left by earlier tests; without this a test could find an
        // ad already ready or a unit still failing.
        AdRequest.failingUnitIds.clear();
        AdRequestManager.getInstance().ads.clear();
        manager.testType = "";
    }

    /**
     * Advances the main looper's clock by the given time and runs the tasks that fall due; idle(0)
     * runs only what is already due.
     */
    private static void idle(long millis) {
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    @Test
    public void testTypeIsChosenOnceAndKeptAcrossLaunches() {
        String first = manager.getTestType(app);
        assertTrue(first.equals("lot") || first.equals("auto"));
        // A 50/50 split drawn again on each launch would differ within 20 launches.
        for (int i = 0; i < 20; i++) {
            manager.testType = "";
            assertEquals(first, manager.getTestType(app));
        }
    }

    @Test
    public void readyInterstitialIsShownItsCloseReachesTheCallerAndItReloads() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        InterstitialAds ads = InterstitialAds.getInstance();
        for (String type : new String[]{"lot", "auto"}) {
            manager.testType = type;
            // runTest with a null callback starts the loads for the chosen type; the following
            // idle(0) lets them complete before readiness is checked.
            AbTestManager.runTest(manager, app, null);
            idle(0);
            assertTrue(type, ads.isReady(activity, AppConstants.POPUP_AD));
            // MainActivity shows it with no callback.
            ads.show(activity, AppConstants.POPUP_AD, null);
            // "auto" still has its second loader ready.
            assertEquals(type, type.equals("auto"), ads.isReady(activity, AppConstants.POPUP_AD));
            // The shown ad is replaced: one idle lets its reload complete, so both types are ready
            // again.
            idle(0);
            assertTrue(type, ads.isReady(activity, AppConstants.POPUP_AD));

            int[] completed = {0};
            ads.show(activity, AppConstants.POPUP_AD, new LoadCallback() {
                @Override
                public void onComplete() {
                    completed[0]++;
                }
            });
            // The count is zero right after show and one after idling, so the close reaches the
            // callback only once the looper runs, not during show.
            assertEquals(type, 0, completed[0]);
            idle(0);
            assertEquals(type, 1, completed[0]);
        }
    }

    @Test
    public void lotLoadsGuideAdAfterTheDelayAndAnUnreadyShowFailsAndLoads() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        manager.testType = "lot";
        AbTestManager.runTest(manager, app, null);
        // At 2000 ms the popup ad is ready but the guide ad is not, and by 3500 ms it is, so the
        // guide load is scheduled somewhere between those two times.
        idle(2000);
        assertTrue(AdRequestManager.getInstance().isAdReady(AppConstants.POPUP_AD));
        assertFalse(AdRequestManager.getInstance().isAdReady(AppConstants.GUIDE_POPUP_AD));
        idle(1500);
        assertTrue(AdRequestManager.getInstance().isAdReady(AppConstants.GUIDE_POPUP_AD));

        // Emptying the held ads leaves the guide ad unready, so show must report failure once and
        // never completion, and still start a fresh load.
        AdRequestManager.getInstance().ads.clear();
        int[] calls = {0, 0};
        InterstitialAds.getInstance().show(activity, AppConstants.GUIDE_POPUP_AD, new LoadCallback() {
            @Override
            public void onFailed() {
                calls[0]++;
            }

            @Override
            public void onComplete() {
                calls[1]++;
            }
        });
        idle(0);
        assertEquals(1, calls[0]);
        assertEquals(0, calls[1]);
        assertTrue(AdRequestManager.getInstance().isAdReady(AppConstants.GUIDE_POPUP_AD));
    }

    @Test
    public void launchShowsTheReadyInterstitialAndTheBannerLandsInLlAdAfterAFailedId() {
        // Marks this as a later launch, so MainActivity is expected to show the launch
        // interstitial that is already loaded.
        PreferenceUtils.saveLibBoolean(app, "launch_first_time", false);
        manager.testType = "lot";
        AbTestManager.runTest(manager, app, null);
        idle(0);
        InterstitialAd launchAd = AdRequestManager.getInstance().ads.get(AppConstants.POPUP_AD).ad;
        assertTrue(launchAd.isLoaded());
        // Failing the preferred banner id forces a fallback, and the assertions below expect the
        // low id to be the one placed in mLlAd.
        AdRequest.failingUnitIds.add(AppConstants.BANNER_1.preferId);
        // setup() runs the main looper: the ad is shown and closed, and the next one loads.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertFalse(launchAd.isLoaded());
        assertTrue(AdRequestManager.getInstance().isAdReady(AppConstants.POPUP_AD));
        assertEquals(View.VISIBLE, main.mLlAd.getVisibility());
        assertEquals(1, main.mLlAd.getChildCount());
        assertEquals(AppConstants.BANNER_1.lowId, ((AdView) main.mLlAd.getChildAt(0)).adUnitId);

        // When every id fails, nothing lands.
        AdRequest.failingUnitIds.add(AppConstants.BANNER_1.lowId);
        AdRequest.failingUnitIds.add(AppConstants.BANNER_1.defaultId);
        FrameLayout container = new FrameLayout(app);
        // loadBanner is called directly on a bare container to check that nothing is added when
        // all three ids fail.
        AdmobAds.loadBanner(app, container, AppConstants.BANNER_1, AdSize.MEDIUM_RECTANGLE, null);
        idle(0);
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void interstitialAdManagerMovesToTheNextUnitWhenALoadFails() {
        // A loader over the unit list with the default config; failing unit 124 should move it to
        // the next unit, index 1.
        InterstitialAdManager loader = new InterstitialAdManager("inters", AppConstants.interUnits(), AdConfig.DEFAULT, null);
        // The order is read from its end: unit 124 first, then 108.
        AdRequest.failingUnitIds.add("inter-unit-124");
        loader.load(app);
        idle(0);
        assertTrue(loader.isAdReady());
        assertEquals(1, loader.unitIndex);
        assertEquals("inter-unit-108", loader.interstitialAd.adUnitId);
    }

    @Test
    public void scheduleDelayedCallsItsListenerOnceTheDelayHasPassed() {
        int[] calls = {0};
        // The listener must fire once between 2900 and 3100 ms and not again ten seconds later, so
        // the delay runs only once.
        PreferenceUtils.scheduleDelayed(3000, () -> calls[0]++);
        idle(2900);
        assertEquals(0, calls[0]);
        idle(200);
        assertEquals(1, calls[0]);
        idle(10000);
        assertEquals(1, calls[0]);
    }
}
