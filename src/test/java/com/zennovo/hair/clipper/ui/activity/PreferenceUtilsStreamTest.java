/*
 * Runs plain JVM checks on PreferenceUtils.mapCallableSource and PreferenceUtils.reportError.
 * Signals reach the shared observer, which writes each value, error and completion ("done") into
 * one events list so the order can be asserted. Just is both a source and a Callable whose
 * subscribe does nothing. Any value recorded from a Just must therefore have come through call(),
 * the path mapCallableSource takes for callable sources. reportError is observed through the
 * current thread's uncaught-exception handler.
 */
package com.zennovo.hair.clipper.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Test;

public class PreferenceUtilsStreamTest {
    /**
     * JUnit makes a new instance for each test method, so the list starts empty; tests clear it
     * between phases.
     */
    private final List<Object> events = new ArrayList<>();
    private final StreamObserver<Object> observer = new StreamObserver<Object>() {
        // Subscription handles are ignored, so only value, error and completion signals appear in
        // events.
        public void onSubscribe(Object handle) {
        }

        public void onNext(Object value) {
            events.add(value);
        }

        public void onError(Throwable error) {
            events.add(error);
        }

        public void onComplete() {
            events.add("done");
        }
    };

    /** A source whose one value (or none, when null) is read by calling it. */
    static class Just implements StreamSource<Object>, Callable<Object> {
        final Object value;

        Just(Object value) {
            this.value = value;
        }

        public Object call() {
            return value;
        }

        /**
         * subscribe records nothing, so a Just can only reach the observer through call().
         */
        public void subscribe(StreamObserver<? super Object> o) {
        }
    }

    @Test
    public void mapCallableSourceEmitsTheMappedValueThenCompletes() {
        // 2 maps to Just(20). Because the mapped source is callable, 20 is emitted and then
        // completion. The true result reports that the outer source was handled.
        assertTrue(PreferenceUtils.mapCallableSource(new Just(2), observer, v -> new Just((Integer) v * 10)));
        assertEquals(Arrays.asList(20, "done"), events);
        events.clear();
        // a mapped source that is not callable gets the observer itself; a source that is not callable is not handled
        PreferenceUtils.mapCallableSource(new Just(2), observer, v -> o -> o.onNext("sub"));
        // The outer lambda is not Callable, so false is returned and no signal is sent. That is
        // why events ends with only "sub".
        assertFalse(PreferenceUtils.mapCallableSource(o -> { }, observer, v -> new Just(v)));
        assertEquals(Arrays.asList("sub"), events);
    }

    @Test
    public void mapCallableSourceCompletesOnNullValuesAndReportsMapperFaults() {
        // A null outer value ends in completion alone, and so does a null mapped value on the next
        // line.
        PreferenceUtils.mapCallableSource(new Just(null), observer, v -> new Just(1));
        PreferenceUtils.mapCallableSource(new Just(1), observer, v -> new Just(null));
        assertEquals(Arrays.asList("done", "done"), events);
        events.clear();
        IOException fault = new IOException();
        // The mapper may throw a checked exception. The same instance reaches onError.
        PreferenceUtils.mapCallableSource(new Just(1), observer, v -> {
            throw fault;
        });
        // A null returned by the mapper becomes a NullPointerException sent to onError, not thrown
        // to the caller.
        PreferenceUtils.mapCallableSource(new Just(1), observer, v -> null);
        assertSame(fault, events.get(0));
        assertEquals("The mapper returned a null ObservableSource", ((NullPointerException) events.get(1)).getMessage());
    }

    @Test
    public void reportErrorWrapsUnknownKindsForTheThreadsHandler() {
        List<Throwable> handled = new ArrayList<>();
        // The thread's handler catches what reportError passes on. It is cleared in finally so
        // later tests on this thread are unaffected.
        Thread.currentThread().setUncaughtExceptionHandler((t, e) -> handled.add(e));
        IOException unknown = new IOException();
        IllegalStateException known = new IllegalStateException();
        try {
            PreferenceUtils.reportError(unknown);
            PreferenceUtils.reportError(known);
            PreferenceUtils.reportError(null);
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(null);
        }
        // An IOException arrives wrapped in UndeliveredException. An IllegalStateException arrives
        // as is, and null becomes a NullPointerException.
        assertSame(unknown, ((UndeliveredException) handled.get(0)).getCause());
        assertSame(known, handled.get(1));
        assertTrue(handled.get(2) instanceof NullPointerException);
    }
}
