/*
 * Boots the app along the same path the platform takes and checks the first screen it shows. First
 * the manifest's application class is checked. Next, the launch intent is read from the package
 * manager and the activity it names is driven to resumed. Media playback and the ContextProvider
 * are prepared beforehand because start-up uses them. After the board and the three tool images
 * are checked, the decor view is drawn into a bitmap at the configured 360x640 dp, xhdpi size.
 */
package com.zennovo.hair.clipper.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.lifecycle.Lifecycle;

import com.zennovo.hair.clipper.utils.MyApp;

import java.io.File;
import java.io.FileOutputStream;

import com.jaychang.st.ContextProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Starts the app as Android does (the application from the manifest, the MAIN/LAUNCHER activity
 * brought to resumed) and writes what the screen shows to target/home.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStartTest {
    @Test
    public void launcherScreenIsResumedWithBoardAndButtons() throws Exception {
        // Every data source is given a 1000 ms clip with no preparation delay, so a player created
        // during start-up can be prepared instead of failing on an unknown source.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Android creates the manifest's providers before the app starts; Robolectric leaves that to the host.
        Robolectric.setupContentProvider(ContextProvider.class);
        Context app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MyApp);
        // This resolves the MAIN/LAUNCHER entry. Loading its class by name lets the test follow
        // whatever activity the manifest declares; asSubclass throws if that class is not an
        // Activity.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs create, start, resume and makes the window visible. The cast fails if the
        // launcher is any class other than MainActivity.
        MainActivity main = (MainActivity) Robolectric.buildActivity(launcher, launch).setup().get();

        assertEquals(Lifecycle.State.RESUMED, main.getLifecycle().getCurrentState());
        assertNotNull(main.mLlBorard);
        assertNotNull(main.mZiiClipper.getDrawable());
        assertNotNull(main.mZiiShaver.getDrawable());
        assertNotNull(main.mZiiGun.getDrawable());

        View root = main.getWindow().getDecorView();
        // The window was laid out by setup(), so it already has a size: at xhdpi (2x) the 360x640
        // dp screen gives a 720x1280 pixel bitmap.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // NATIVE graphics mode makes this draw real pixels rather than an empty canvas.
        root.draw(new Canvas(bitmap));
        new File("target").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
