/*
 * Drives the three tool screens through Robolectric. The guide start button hides the guide, and
 * the switch starts or stops vibration along with a looping clip. Pausing and resuming follow the
 * switch, and proximity readings swap the clipper's clips. After real use, a rate dialog appears
 * once, and the guide interstitial counter advances every second guide start. The tests share
 * static state. UsageTracker's use counters are reset before each test, and MyApp.adShowCounter is
 * zeroed by the test that reads it. click() idles the main looper so that posted work such as
 * dialogs, clip changes and ad callbacks has run before anything is asserted.
 */
package com.zennovo.hair.clipper.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.hardware.Sensor;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;

import com.zennovo.hair.clipper.R;
import com.zennovo.hair.clipper.utils.MyApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class SwitchScreensTest {
    @Before
    public void setUp() {
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // These statics persist between tests, so each test starts as if the switch had never been
        // used.
        UsageTracker.switchOnCount = 0;
        UsageTracker.sensorCovered = false;
    }

    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void reading(HairClipperActivity screen, float value) {
        // The reading carries a single proximity value. In these tests, 0 counts as covered and 5
        // as uncovered.
        screen.onSensorChanged(SensorEventBuilder.newBuilder()
                .setSensor(ShadowSensor.newInstance(Sensor.TYPE_PROXIMITY)).setValues(new float[]{value}).build());
    }

    private static void assertPlaying(MediaPlayer player, int clip) {
        // The resource id shows which clip the player was given, not just that something is
        // playing.
        assertEquals(clip, shadowOf(player).getSourceResId());
        assertTrue(player.isPlaying());
        assertTrue(player.isLooping());
    }

    @Test
    public void clipperGuideThenSwitchStartsAndStopsVibrationAndSound() {
        ActivityController<HairClipperActivity> controller = Robolectric.buildActivity(HairClipperActivity.class).setup();
        HairClipperActivity screen = controller.get();
        // The guide is the start button's parent, which is the view the click hides.
        View guide = (View) screen.findViewById(R.id.iv_start).getParent();
        click(screen.findViewById(R.id.iv_start));
        assertEquals(View.GONE, guide.getVisibility());
        assertEquals(View.VISIBLE, screen.mRlHairUse.getVisibility());

        click(screen.mIvHairSwitch);
        assertTrue(shadowOf(screen.vibrator).isVibrating());
        assertPlaying(screen.mediaPlayer, R.raw.hair_clipper_before);

        // Pausing stops vibration while the switch stays on, and resuming starts it again without
        // another click.
        controller.pause();
        assertFalse(shadowOf(screen.vibrator).isVibrating());
        controller.resume();
        assertTrue(shadowOf(screen.vibrator).isVibrating());

        click(screen.mIvHairSwitch);
        assertFalse(shadowOf(screen.vibrator).isVibrating());
        assertFalse(screen.mediaPlayer.isPlaying());
    }

    @Test
    public void whileOnOnlyAChangeOfCoveredStateSwitchesTheClip() {
        HairClipperActivity screen = Robolectric.buildActivity(HairClipperActivity.class).setup().get();
        // Covered before the switch is on, so switching on starts the "after" clip at once.
        reading(screen, 0F);
        click(screen.mIvHairSwitch);
        // Covered before switching on: the "after" clip starts at once.
        assertPlaying(screen.mediaPlayer, R.raw.hair_clipper_after);
        MediaPlayer after = screen.mediaPlayer;
        reading(screen, 0F);
        // A repeated covered reading keeps the same player, because only a change of state swaps
        // the clip.
        assertSame(after, screen.mediaPlayer);
        // Going uncovered replaces the player with the "before" clip, and covering again brings
        // back "after".
        reading(screen, 5F);
        assertPlaying(screen.mediaPlayer, R.raw.hair_clipper_before);
        reading(screen, 0F);
        assertPlaying(screen.mediaPlayer, R.raw.hair_clipper_after);
        assertTrue(UsageTracker.sensorCovered);
    }

    @Test
    public void afterARealUseTheRateDialogIsOfferedOnceAndTheSwitchTurnsOnWhenItCloses() {
        ElectricShaverActivity screen = Robolectric.buildActivity(ElectricShaverActivity.class).setup().get();
        // One earlier switch-on plus a covered sensor counts as real use, which makes the next
        // switch-on offer the dialog.
        UsageTracker.switchOnCount = 1;
        UsageTracker.sensorCovered = true;
        click(screen.mIvShaverSwitch);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        // The dialog stands between the click and switching on, so nothing vibrates yet.
        assertFalse(shadowOf(screen.vibrator).isVibrating());

        // The positive button opens the app's store page. Closing the dialog then turns the switch
        // on with its clip.
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("market://details?id=" + screen.getPackageName(),
                shadowOf(screen).getNextStartedActivity().getDataString());
        assertTrue(shadowOf(screen.vibrator).isVibrating());
        assertPlaying(screen.mediaPlayer, R.raw.electric_shaver_before);

        click(screen.mIvShaverSwitch);
        // The shadow's record of the last dialog is cleared, so a null below means no new dialog
        // was shown.
        ShadowAlertDialog.reset();
        click(screen.mIvShaverSwitch);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(shadowOf(screen.vibrator).isVibrating());
    }

    @Test
    public void stunGunSwitchStartsAndStopsVibrationAndItsSound() {
        StunGunActivity screen = Robolectric.buildActivity(StunGunActivity.class).setup().get();
        click(screen.mIvGunSwitch);
        assertTrue(shadowOf(screen.vibrator).isVibrating());
        assertPlaying(screen.mediaPlayer, R.raw.stun_gun);
        click(screen.mIvGunSwitch);
        assertFalse(shadowOf(screen.vibrator).isVibrating());
        assertFalse(screen.mediaPlayer.isPlaying());
    }

    @Test
    public void everySecondGuideStartShowsTheGuideInterstitialAndItsCloseAdvancesTheCounter() {
        // The test type is forced to "lot" so the guide ad follows that branch.
        AbTestManager.getInstance().testType = "lot";
        AdRequestManager ads = AdRequestManager.getInstance();
        // The guide popup ad is loaded ahead of time, and idling lets the load finish so the ad is
        // ready.
        ads.preload(RuntimeEnvironment.getApplication(), AppConstants.GUIDE_POPUP_AD, null);
        shadowOf(Looper.getMainLooper()).idle();
        MyApp.adShowCounter = 0;

        click(Robolectric.buildActivity(HairClipperActivity.class).setup().get().findViewById(R.id.iv_start));
        // The first guide start only advances the counter from 0 to 1 and leaves the ad ready for
        // the next one.
        assertEquals(1, MyApp.adShowCounter);
        assertTrue(ads.isAdReady(AppConstants.GUIDE_POPUP_AD));

        ElectricShaverActivity shaver = Robolectric.buildActivity(ElectricShaverActivity.class).setup().get();
        // The second start shows the ad at once, using it up. The counter rises to 2 only after
        // the ad's close runs on the looper, which also opens the shaver's use panel.
        shaver.findViewById(R.id.iv_start).performClick();
        assertFalse(ads.isAdReady(AppConstants.GUIDE_POPUP_AD));
        assertEquals(1, MyApp.adShowCounter);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, MyApp.adShowCounter);
        assertEquals(View.VISIBLE, shaver.mRlShaverUse.getVisibility());
    }
}
