/*
 * Drives MainActivity through Robolectric to check three things. The first is the first-launch
 * policy panel, with its two tappable links and the accept action that is remembered across
 * launches. The second is the three tool buttons' pressed image, scale and target screens. The
 * third is the display size the application keeps in ServiceLocator and the activity copies at
 * launch. Each test builds fresh activities through launch(). Preferences written in one launch
 * are seen by the next launch within the same test.
 */
package com.zennovo.hair.clipper.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Layout;
import android.text.Spannable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zennovo.hair.clipper.R;

import com.jaychang.st.ContextProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {
    @Before
    public void setUp() {
        // Each test creates new activities whose players need media info for any source. The
        // ContextProvider must also exist before the first one is built.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Android creates the manifest's providers before the app starts; Robolectric leaves that to the host.
        Robolectric.setupContentProvider(ContextProvider.class);
    }

    /**
     * Every call builds a new activity. Stored preferences are not reset between calls, and the
     * policy test relies on that.
     */
    private static MainActivity launch() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Taps the middle of the span through the view's movement method, as a finger would. */
    private static void tap(TextView view, TouchableSpan span) {
        Spannable text = (Spannable) view.getText();
        Layout layout = view.getLayout();
        // The middle offset keeps the tap inside the span. For a span from 10 to 20, the offset is
        // 15, away from both edges, where a neighbouring span or plain text could be hit.
        int offset = (text.getSpanStart(span) + text.getSpanEnd(span)) / 2;
        int line = layout.getLineForOffset(offset);
        // Layout coordinates exclude padding, so the total padding is added to turn them into view
        // coordinates like those of a real touch.
        float x = layout.getPrimaryHorizontal(offset) + view.getTotalPaddingLeft();
        float y = (layout.getLineTop(line) + layout.getLineBottom(line)) / 2F + view.getTotalPaddingTop();
        long now = SystemClock.uptimeMillis();
        // Down and up share one time and point, so the pair reads as a tap rather than a drag or
        // long press.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            view.getMovementMethod().onTouchEvent(view, text, MotionEvent.obtain(now, now, action, x, y, 0));
        }
    }

    @Test
    public void freshLaunchShowsPolicyWithLinksAndAcceptHidesItForLaterLaunches() {
        MainActivity main = launch();
        View panel = main.findViewById(PolicyIds.allPolicy);
        assertEquals(View.VISIBLE, panel.getVisibility());

        TextView message = main.findViewById(PolicyIds.messageText);
        Spannable text = (Spannable) message.getText();
        TouchableSpan[] links = text.getSpans(0, text.length(), TouchableSpan.class);
        // The loop pairs spans with URLs by position, so it relies on getSpans returning the terms
        // link before the policy link.
        assertEquals(2, links.length);
        String[] urls = {main.getString(R.string.policy_terms_url), main.getString(R.string.policy_policy_url)};
        for (int i = 0; i < 2; i++) {
            tap(message, links[i]);
            // getNextStartedActivity removes the intent it returns, so each tap's intent is read
            // exactly once. If a tap started nothing, it returns null and the next line fails.
            Intent page = shadowOf(main).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, page.getAction());
            assertEquals(Uri.parse(urls[i]), page.getData());
        }

        main.findViewById(PolicyIds.acceptText).performClick();
        assertEquals(View.GONE, panel.getVisibility());
        // The default of true is returned only when the key is absent, so false proves accepting
        // stored the flag.
        assertFalse(PreferenceUtils.getLibBoolean(main, "launch_first_time", true));
        // A second launch reads that stored flag and keeps the panel hidden from the start.
        assertEquals(View.GONE, launch().findViewById(PolicyIds.allPolicy).getVisibility());
    }

    @Test
    public void eachButtonShowsItsPressedImageAndOpensItsScreen() {
        MainActivity main = launch();
        ImageView[] buttons = {main.mZiiClipper, main.mZiiShaver, main.mZiiGun};
        // This array is parallel to buttons: index i pairs each button with the screen it must
        // open.
        Class<?>[] screens = {HairClipperActivity.class, ElectricShaverActivity.class, StunGunActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            Drawable image = buttons[i].getDrawable();
            // The normal-state image is captured before the press so the test can check it comes
            // back once the finger lifts.
            Drawable normal = image.getCurrent();
            long now = SystemClock.uptimeMillis();
            // (5, 5) lies inside the button, so the down event sets the pressed state.
            buttons[i].dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
            assertNotSame(normal, image.getCurrent());
            assertEquals(1.1F, buttons[i].getScaleX(), 0.001F);
            buttons[i].dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, 5, 0));
            // The view posts its click on ACTION_UP, so the main looper must run before the
            // started activity can be seen.
            shadowOf(Looper.getMainLooper()).idle();
            assertSame(normal, image.getCurrent());
            assertEquals(1F, buttons[i].getScaleX(), 0.001F);
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void screensReadTheDisplaySizeTheAppKeepsCurrent() {
        // At mdpi, one dp equals one pixel, so 480x800 reads the same whether the stored size is
        // in dp or pixels.
        RuntimeEnvironment.setQualifiers("w480dp-h800dp-mdpi");
        // Android hands the new configuration to the application; Robolectric leaves that to the host.
        RuntimeEnvironment.getApplication().onConfigurationChanged(RuntimeEnvironment.getApplication().getResources().getConfiguration());
        // displayState is the shared holder that the application refreshes and that screens read
        // when they start.
        DisplayState state = ServiceLocator.get().displayState;
        assertEquals(480, state.screenWidth);
        assertEquals(800, state.screenHeight);
        MainActivity main = launch();
        assertEquals(480, main.screenWidth);
        assertEquals(800, main.screenHeight);
    }
}
