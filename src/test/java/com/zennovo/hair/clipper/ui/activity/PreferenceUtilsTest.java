/*
 * Checks PreferenceUtils with Robolectric across several features. For promote image preloading, a
 * local HTTP server stands in for the image host. The other features are library name and version
 * components, an OAID read from an IdProvider content provider and an OUID from a bound service.
 * The server starts before each test on a free port, returns the same small PNG for any path and
 * records each path asked for in asked. The images are then checked by which paths were requested
 * and which files landed under promote_files.
 */
package com.zennovo.hair.clipper.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.os.Looper;

import com.heytap.openid.OpenIdService;
import com.sun.net.httpserver.HttpServer;
import com.vivo.vms.IdProvider;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.FutureTask;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PreferenceUtilsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * This is synchronized because the server's handler thread adds to the list while the test
     * thread reads it.
     */
    private final List<String> asked = Collections.synchronizedList(new ArrayList<>());
    private HttpServer server;

    @Before
    public void serveImages() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // The body is a real 2x2 PNG, so whatever decodes or saves the download gets valid image
        // data.
        Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        byte[] body = png.toByteArray();
        // Port 0 lets the system choose a free port, and backlog 0 takes the system default.
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", ex -> {
            asked.add(ex.getRequestURI().getPath());
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        server.start();
    }

    @After
    public void stopServer() {
        // stop(0) returns without waiting for exchanges to finish.
        server.stop(0);
    }

    private PromoteConfig.AdPromote promote(int index, String pkg, String file) {
        PromoteConfig.AdPromote p = new PromoteConfig.AdPromote();
        p.index = index;
        p.pkg = pkg;
        p.fileName = file;
        // Each URL uses the port actually bound, and its path is the file name, which is what
        // asked records.
        p.image = "http://localhost:" + server.getAddress().getPort() + "/" + file;
        return p;
    }

    private static PromoteConfig.PromoteSlot slot(String ind) {
        PromoteConfig.PromoteSlot s = new PromoteConfig.PromoteSlot();
        s.promoteInd = ind;
        return s;
    }

    /** Promotes 1 (installed app a, then b), 2 (c), 3 (d), 4 (e); no slots. */
    private PromoteConfig config() {
        PackageInfo installed = new PackageInfo();
        installed.packageName = "app.a";
        // Only app.a is installed, so index 1's first promote is skipped in favour of app.b.
        shadowOf(app.getPackageManager()).installPackage(installed);
        PromoteConfig c = new PromoteConfig();
        c.promoteList = Arrays.asList(promote(1, "app.a", "a.png"), promote(1, "app.b", "b.png"),
                promote(2, "app.c", "c.png"), promote(3, "app.d", "d.png"), promote(4, "app.e", "e.png"));
        return c;
    }

    private boolean saved(String file) {
        // Saved images are expected under the app's data directory in promote_files, named by
        // fileName.
        return new File(app.getApplicationInfo().dataDir + "/promote_files/" + file).exists();
    }

    @Test
    public void preloadPromotesSavesEachIndexsFirstUninstalledImage() {
        PromoteConfig c = config();
        c.promoteEnter = slot("1,2");
        c.promoteExit = slot("2,4");
        PreferenceUtils.preloadPromotes(app, c);
        // Enter "1,2" and exit "2,4" give indexes 1, 2 and 4, with index 2 fetched once. Index 1
        // skips installed a and takes b, index 2 takes c and index 4 takes e. Index 3 is in no
        // slot, so d is never asked for.
        assertEquals(Arrays.asList("/b.png", "/c.png", "/e.png"), asked);
        assertTrue(saved("b.png") && saved("c.png") && saved("e.png"));
        assertFalse(saved("a.png") || saved("d.png"));
    }

    @Test
    public void preloadInsertPromoteSavesOneImagePerSlotOfItsSubset() {
        PromoteConfig c = config();
        c.promoteInsert = slot("9,1,2");
        c.promoteExit = slot("3");
        // Index 9 has no promote and is passed over. Index 1 yields b and nothing more is fetched:
        // not c for index 2, nor d from the exit slot, which this method does not read.
        PreferenceUtils.preloadInsertPromote(app, c);
        assertEquals(Arrays.asList("/b.png"), asked);
        assertTrue(saved("b.png"));
    }

    @Test
    public void emptyPromoteIndexDownloadsNothing() {
        PromoteConfig c = config();
        // An empty index string selects nothing. Since the config has no other slots, neither
        // method fetches anything.
        c.promoteEnter = slot("");
        PreferenceUtils.preloadPromotes(app, c);
        PreferenceUtils.preloadInsertPromote(app, c);
        assertTrue(asked.isEmpty());
    }

    @Test
    public void componentsYieldLibraryNameAndVersion() {
        // The factory builds the version info only when given a context. A fixed version is
        // returned as given.
        LibraryVersionInfo given = (LibraryVersionInfo) PreferenceUtils.createComponent("kotlin", "2.2").factory.create(app);
        LibraryVersionInfo read = (LibraryVersionInfo) PreferenceUtils
                .createComponentWithContext("app", Context::getPackageName).factory.create(app);
        assertEquals("kotlin 2.2", given.getName() + " " + given.getVersion());
        assertEquals("app com.zennovo.hair.clipper", read.getName() + " " + read.getVersion());
    }

    @Test
    public void vivoOaidIsReadFromTheProviderAndAgainWhenItChanges() {
        // The provider is registered under the authority that getVivoOaid queries.
        IdProvider provider = Robolectric.setupContentProvider(IdProvider.class, "com.vivo.vms.IdProvider");
        // No id has been stored yet, so null is returned rather than a failure.
        assertNull(PreferenceUtils.getVivoOaid(app));
        provider.putId("OAID", "oaid-1");
        assertEquals("oaid-1", VivoIdProvider.oaid); // read again by the observer
        assertEquals("oaid-1", PreferenceUtils.getVivoOaid(app));
    }

    @Test
    public void ouidIsAskedFromTheBoundServiceOffTheMainThread() throws Exception {
        OpenIdService service = new OpenIdService();
        service.ids.put("OUID", "ouid-1");
        // Binding to this component returns the in-process service, whose ids map answers the OUID
        // request.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName("com.heytap.openid", "com.heytap.openid.IdentifyService"), service);
        // Before the flag is set, any call fails with this message, whatever thread it comes from.
        assertEquals("SDK Need Init First!", assertThrows(RuntimeException.class, () -> PreferenceUtils.getOuid(app)).getMessage());
        PreferenceUtils.sdkInitialized = true;
        try {
            // The test runs on the main thread, where the call is refused with
            // IllegalStateException.
            assertThrows(IllegalStateException.class, () -> PreferenceUtils.getOuid(app));
            FutureTask<String> task = new FutureTask<>(() -> PreferenceUtils.getOuid(app));
            Thread thread = new Thread(task);
            thread.start();
            // The worker waits for the bind, and the connection callback runs on the main looper.
            // The test must keep idling that looper until the worker finishes, or the worker would
            // wait forever.
            while (thread.isAlive()) {
                shadowOf(Looper.getMainLooper()).idle();
                thread.join(10);
            }
            assertEquals("ouid-1", task.get());
        } finally {
            // The flag is static, so it is reset for the tests that expect the uninitialized
            // error.
            PreferenceUtils.sdkInitialized = false;
        }
    }
}
