package com.zennovo.hair.clipper.ui.activity;

/**
 * Counts switch-ons and records a real use (the phone held against someone) to decide when the
 * rate dialog is offered.
 */
public final class UsageTracker {
    public static int switchOnCount;
    public static boolean sensorCovered;

    public static void recordSwitchOn() {
        switchOnCount++;
    }

    /** True on a switch-on that follows a real use. */
    public static boolean shouldShowRateDialog() {
        return sensorCovered && switchOnCount > 1;
    }
}
