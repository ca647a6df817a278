// Stand-in for the ad SDK's error raised when ad data cannot be added to a URI.
package com.google.android.gms.internal.ads;

public class zzeh extends Exception {
}
