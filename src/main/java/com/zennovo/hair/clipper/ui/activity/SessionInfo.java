/*
 * Records a process-wide session start time in seconds and a random UUID session id once, using
 * double-checked locking on the volatile initialized flag.
 */
package com.zennovo.hair.clipper.ui.activity;

import java.util.UUID;

public class SessionInfo {
    public static volatile boolean initialized = false;
    public static double startTimeSeconds;
    public static String sessionId;

    public static void ensureInitialized() {
        if (initialized) {
            return;
        }
        synchronized ("po") {
            if (!initialized) {
                // Seconds with a fractional part; for example, 1500 ms gives 1.5.
                startTimeSeconds = System.currentTimeMillis() / 1000.0d;
                sessionId = UUID.randomUUID().toString();
                // Set last, so a thread that reads initialized as true through the volatile read
                // also sees both values.
                initialized = true;
            }
        }
    }
}
