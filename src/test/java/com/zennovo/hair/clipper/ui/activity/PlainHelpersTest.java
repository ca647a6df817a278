/*
 * Runs plain JVM checks, without Robolectric, on small helpers. SessionInfo must set its id and
 * start time only once. SegmentTimeline and TimestampedSample must have a fixed shape.
 * BodyStringRequest must return its headers and body, with defaults, and pass each result to both
 * of its callbacks.
 */
package com.zennovo.hair.clipper.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class PlainHelpersTest {

    @Test
    public void sessionInfoIsSetOnce() {
        // The start time is static and may already have been set earlier in this JVM. The
        // 60-second slack allows for that, while the upper bound still rules out a time in the
        // future.
        double before = System.currentTimeMillis() / 1000.0d;
        SessionInfo.ensureInitialized();
        String id = SessionInfo.sessionId;
        double start = SessionInfo.startTimeSeconds;
        SessionInfo.ensureInitialized();
        // The same String instance shows that the second call left the id untouched rather than
        // making an equal new one.
        assertSame(id, SessionInfo.sessionId);
        assertEquals(start, SessionInfo.startTimeSeconds, 0);
        assertTrue(start > before - 60 && start <= System.currentTimeMillis() / 1000.0d);
    }

    @Test
    public void timelineAndSampleKeepTheirFixedShape() {
        List<Segment> segments = Collections.singletonList(new Segment());
        SegmentTimeline timeline = new SegmentTimeline(segments);
        assertEquals(1, timeline.getCount());
        assertEquals(0L, timeline.getTime(0));
        // With one segment at time 0, any later time such as 5,000,000 has no next index, which is
        // reported as -1.
        assertEquals(-1, timeline.getNextIndex(5_000_000L));
        // The timeline hands back the list it was given, whatever time is asked for.
        assertSame(segments, timeline.getSegments(5_000_000L));

        TimestampedSample sample = new TimestampedSample();
        assertEquals(1, sample.data.length);
        assertEquals(0L, sample.timestampUs);
    }

    @Test
    public void bodyStringRequestUsesCustomOrDefaultHeadersAndBody() throws Exception {
        Map<String, String> headers = Collections.emptyMap();
        byte[] body = {1, 2};
        BodyStringRequest custom = new BodyStringRequest(1, "u", null, null, body, headers, null);
        // Supplied headers come back as the same map object.
        assertSame(headers, custom.getHeaders());
        assertArrayEquals(body, custom.zzg());

        BodyStringRequest plain = new BodyStringRequest(1, "u", null, null, null, null, null);
        // When headers are null, an empty map takes their place; a null body stays null.
        assertTrue(plain.getHeaders().isEmpty());
        assertNull(plain.zzg());
    }

    @Test
    public void bodyStringRequestDeliversEachResultOnce() {
        List<String> heard = new ArrayList<>();
        List<String> delivered = new ArrayList<>();
        // The third argument receives delivered results and the last one hears them. Both collect
        // into lists so their order can be compared.
        BodyStringRequest request = new BodyStringRequest(0, "u", delivered::add, null, null, null, heard::add);
        request.zza("a");
        request.zzi("b");
        assertEquals(List.of("a", "b"), heard);
        assertEquals(List.of("a", "b"), delivered);
        // A result that is not a String fails with ClassCastException rather than reaching either
        // list.
        assertThrows(ClassCastException.class, () -> request.zza(1));
    }
}
