/*
 * Robolectric checks for small Android helpers. An AudioTrackReleaser thread leaves its track
 * uninitialized, and SurfaceUpdateTask passes its surface to the dispatcher's listener. A
 * UriDataFetcher subclass opens, fails and closes streams, and ConfigChangeObserver counts only
 * changes sent by others. QueryUrlBuildTask builds the ad page URL from a query, publisher id,
 * extras and a signal helper, then loads it into a WebView.
 */
package com.zennovo.hair.clipper.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.AudioFormat;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.Surface;
import android.webkit.WebView;

import com.google.android.gms.ads.internal.zzl;
import com.google.android.gms.ads.internal.zzm;
import com.google.android.gms.internal.ads.zzeh;
import com.google.android.gms.internal.ads.zzei;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

@RunWith(RobolectricTestRunner.class)
public class AndroidHelpersTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void audioTrackReleaserReleasesItsTrack() throws Exception {
        AudioTrack track = new AudioTrack.Builder()
                .setAudioFormat(new AudioFormat.Builder().setSampleRate(44100)
                        .setEncoding(AudioFormat.ENCODING_PCM_16BIT)
                        .setChannelMask(AudioFormat.CHANNEL_OUT_STEREO).build())
                .setBufferSizeInBytes(4096).build();
        assertEquals(AudioTrack.STATE_INITIALIZED, track.getState());
        // join waits for the releaser thread to end, so the state check after it sees the release.
        AudioTrackReleaser releaser = new AudioTrackReleaser(null, track);
        releaser.start();
        releaser.join();
        assertEquals(AudioTrack.STATE_UNINITIALIZED, track.getState());
    }

    @Test
    public void surfaceUpdateTaskReachesTheListener() {
        Surface surface = new Surface(new SurfaceTexture(0));
        Surface[] rendered = new Surface[1];
        VideoPlayback.EventDispatcher dispatcher = new VideoPlayback.EventDispatcher();
        // The one-element array lets the lambda hand the rendered surface back to the test.
        dispatcher.listener = s -> rendered[0] = s;
        new SurfaceUpdateTask(dispatcher, surface).run();
        assertSame(surface, rendered[0]);
    }

    /**
     * Starts loading from its constructor, so outcome already holds the stream or the exception
     * when construction returns; opening and closing go straight to the resolver and the stream.
     */
    static class StreamFetcher extends UriDataFetcher<InputStream> {
        Object outcome;

        StreamFetcher(ContentResolver resolver, Uri uri) {
            super(resolver, uri);
            loadData(LoadPriority.NORMAL, new Callback<InputStream>() {
                public void onDataReady(InputStream data) { outcome = data; }

                public void onLoadFailed(Exception e) { outcome = e; }
            });
        }

        public InputStream openResource(Uri uri, ContentResolver resolver) throws FileNotFoundException {
            return resolver.openInputStream(uri);
        }

        public void closeResource(InputStream data) throws IOException {
            data.close();
        }
    }

    @Test
    public void uriDataFetcherOpensFailsAndCloses() throws Exception {
        File file = File.createTempFile("fetch", ".txt");
        Files.write(file.toPath(), new byte[]{42});
        ContentResolver resolver = context.getContentResolver();
        StreamFetcher fetcher = new StreamFetcher(resolver, Uri.fromFile(file));
        InputStream in = (InputStream) fetcher.outcome;
        assertEquals(42, in.read());
        // After cleanup the stream is closed, so a further read throws IOException.
        fetcher.cleanup();
        assertThrows(IOException.class, in::read);

        // A missing file makes openInputStream throw FileNotFoundException, which reaches
        // onLoadFailed while result stays null; cleanup must then cope with having no stream.
        StreamFetcher missing = new StreamFetcher(resolver, Uri.fromFile(new File(file + ".gone")));
        assertTrue(missing.outcome instanceof FileNotFoundException);
        assertNull(missing.result);
        missing.cleanup();
    }

    @Test
    public void configChangeObserverHearsOthersChanges() {
        ContentResolver resolver = context.getContentResolver();
        Uri uri = Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS);
        int[] changes = {0};
        ConfigChangeObserver observer = new ConfigChangeObserver(new Handler(Looper.getMainLooper()), () -> changes[0]++);
        resolver.registerContentObserver(uri, false, observer);
        // Two notifications are sent, but the one naming the observer itself as origin does not
        // count, so the total is one after the queued callbacks run on the main looper.
        resolver.notifyChange(uri, null);
        resolver.notifyChange(uri, observer);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, changes[0]);
    }

    @Test
    public void queryUrlBuildTaskLoadsThePageWithItsQuery() {
        Map<String, String> extras = new LinkedHashMap<>();
        extras.put("hl", "en");
        WebView web = new WebView(context);
        // The signal helper appends ms=1, so the loaded URL holds the query fields, then the
        // extras in insertion order, then the helper's parameter.
        zzei signals = (uri, c) -> uri.buildUpon().appendQueryParameter("ms", "1").build();
        zzl owner = new zzl(context, new zzm("hair cut", "pub-1", extras), web, CompletableFuture.completedFuture(signals));
        QueryUrlBuildTask task = new QueryUrlBuildTask(owner, new AccessMarker());
        // Calls doInBackground and onPostExecute directly on the test thread instead of executing
        // the task, so the page loads synchronously.
        task.onPostExecute(task.doInBackground());
        assertEquals("https://localhost/ads#query=hair%20cut&pubId=pub-1&hl=en&ms=1", shadowOf(web).getLastLoadedUrl());

        // A helper that fails leaves the query as built.
        owner = new zzl(context, new zzm("q", "p", extras), web, CompletableFuture.completedFuture((uri, c) -> {
            throw new zzeh();
        }));
        // Only doInBackground runs here, so the marker can be null; the expected URL keeps the
        // extras but has no ms parameter.
        assertEquals("https://localhost/ads#query=q&pubId=p&hl=en", new QueryUrlBuildTask(owner, null).doInBackground());
    }
}
