// Stand-in for the ad SDK's error thrown while a request builds its headers or body.
package com.google.android.gms.internal.ads;

public class zzl extends Exception {
}
