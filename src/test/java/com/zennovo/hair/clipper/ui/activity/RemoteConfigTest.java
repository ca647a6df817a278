/*
 * Runs RemoteConfigHelper against a config document that the test provides as a file. The test
 * points RemoteConfigServer.DOCUMENT_PROPERTY at the file, and clearing the property means nothing
 * is served. await() blocks until a fetch or activation task settles so results can be asserted on
 * the test thread. The four tests cover four cases: defaults when nothing is served, served values
 * after activation together with the listeners told of each read, fetches skipped while still
 * fresh across a restart, and the A/B test type taken from the served value.
 */
package com.zennovo.hair.clipper.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Remote config as the app sets it up at start (FirebaseApp.initializeApp from MyApp). */
@RunWith(RobolectricTestRunner.class)
public class RemoteConfigTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void stopServing() {
        // The property is global to the JVM, so it is cleared to stop one test's document leaking
        // into the next.
        System.clearProperty(RemoteConfigServer.DOCUMENT_PROPERTY);
    }

    /** Has the console serve inter_test_3_method = method; returns the document. */
    private File serve(String method) throws Exception {
        File doc = folder.newFile();
        // The document holds one parameter with only a default value. For "auto" that value is
        // inter_test_3_method = auto.
        String json = "{\"parameters\": {\"inter_test_3_method\": {\"defaultValue\": {\"value\": \"" + method + "\"}}}}";
        Files.write(doc.toPath(), json.getBytes(StandardCharsets.UTF_8));
        System.setProperty(RemoteConfigServer.DOCUMENT_PROPERTY, doc.toURI().toString());
        return doc;
    }

    /**
     * The DIRECT continuation runs on whichever thread completes the task and releases the latch
     * on success or failure alike. The 5-second limit fails the test instead of letting it hang,
     * and the original task is returned for reading its outcome.
     */
    private static <T> Task<T> await(Task<T> task) throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        task.continueWithTask(TaskExecutors.DIRECT, t -> {
            done.countDown();
            return t;
        });
        assertTrue(done.await(5, TimeUnit.SECONDS));
        return task;
    }

    @Test
    public void defaultsAreReadWhenNothingIsServed() throws Exception {
        RemoteConfigHelper config = RemoteConfigHelper.getInstance();
        // With no document, a fetch that must contact the server (minimum age 0) fails.
        assertFalse(await(config.fetch(0)).isSuccessful());
        assertFalse(await(config.fetchAndActivateBoth()).getResult());
        // The defaults supply "lot" here. A key with no default reads as an empty string.
        assertEquals("lot", config.getString("inter_test_3_method"));
        assertEquals("", config.getString("pz"));
    }

    @Test
    public void servedValueWinsOnceActivatedAndItsReadsAreHeard() throws Exception {
        serve("auto");
        RemoteConfigHelper config = RemoteConfigHelper.getInstance();
        assertTrue(await(config.fetch(0)).isSuccessful());
        await(config.fetchAndActivateBoth());
        CountDownLatch heard = new CountDownLatch(1);
        StringBuilder read = new StringBuilder();
        // The listener is added after activation, so only the read below can call it.
        config.configStore.listeners.add((key, value) -> {
            read.append(key).append('=').append(value);
            heard.countDown();
        });
        assertEquals("auto", config.getString("inter_test_3_method"));
        // The listener may be called on another thread, so the latch waits for it.
        assertTrue(heard.await(5, TimeUnit.SECONDS));
        assertEquals("inter_test_3_method=auto", read.toString());
    }

    @Test
    public void freshFetchedConfigsAreNotFetchedAgainEvenAfterRestart() throws Exception {
        File doc = serve("auto");
        // A fetch with a one-hour limit records the fetch time. Deleting the document then makes
        // any real contact with the server fail.
        assertTrue(await(RemoteConfigHelper.getInstance().fetch(3600)).isSuccessful());
        assertTrue(doc.delete());
        // Re-initializing stands in for a restart: only persisted state, such as the last fetch
        // time, carries over.
        FirebaseApp.initializeApp(context);
        RemoteConfigHelper config = RemoteConfigHelper.getInstance();
        // Younger than an hour: the server is not asked. Any age is too old for 0: it is, and fails.
        assertTrue(await(config.fetch(3600)).isSuccessful());
        assertFalse(await(config.fetch(0)).isSuccessful());
    }

    @Test
    public void abTestStoresTheServedMethod() throws Exception {
        serve("auto");
        RemoteConfigHelper config = RemoteConfigHelper.getInstance();
        await(config.fetch(0));
        await(config.fetchAndActivateBoth());
        AbTestManager manager = new AbTestManager();
        // AB_TEST mode makes getTestType read the served method instead of a local choice.
        manager.testMode = TestMode.AB_TEST;
        // The app's start-up already chose a type by the lot/auto split; forget it.
        context.getSharedPreferences(PreferenceUtils.getPrefsName(context), 0).edit().remove(manager.testTypeKey).commit();
        assertEquals("auto", manager.getTestType(context));
        // The served value is also stored under testTypeKey, where later reads can find it.
        assertEquals("auto", PreferenceUtils.getSavedString(context, manager.testTypeKey, ""));
    }
}
