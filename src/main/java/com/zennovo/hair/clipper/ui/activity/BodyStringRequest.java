/*
 * Extends zzbk with a request carrying optional body bytes and headers, each replaced by the
 * superclass value when null. Each String response reaches the zzaze listener through zzes, then
 * the superclass zzi, whether it enters by zza or by zzi.
 */
package com.zennovo.hair.clipper.ui.activity;

import com.google.android.gms.internal.ads.zzai;
import com.google.android.gms.internal.ads.zzaj;
import com.google.android.gms.internal.ads.zzaze;
import com.google.android.gms.internal.ads.zzbk;
import com.google.android.gms.internal.ads.zzl;

import java.util.Map;

public final class BodyStringRequest extends zzbk {

  public final byte[] body;
  public final Map headers;
  public final zzaze listener;

  public BodyStringRequest(
      int method,
      String url,
      zzai responseListener,
      zzaj errorListener,
      byte[] body,
      Map headers,
      zzaze listener) {

    super(method, url, responseListener, errorListener);
    this.body = body;
    this.headers = headers;
    this.listener = listener;
  }

  /**
   * The cast throws ClassCastException for a non-String response; calling super.zzi rather than
   * this.zzi keeps zzes from running twice for one response.
   */
  @Override
  public final void zza(Object response) {
    String result = (String) response;
    this.listener.zzes(result);
    super.zzi(result);
  }

  /** Returns the custom headers if given, else the default ones. */
  @Override
  public final Map<String, String> getHeaders() throws zzl {
    // An empty map is not null, so it still replaces the superclass headers entirely.
    if (headers == null) {
      return super.getHeaders();
    }
    return headers;
  }

  /** Returns the custom body if given, else the default one. */
  @Override
  public final byte[] zzg() throws zzl {
    if (body == null) {
      return super.zzg();
    }
    return body;
  }

  @Override
  public final void zzi(String response) {
    this.listener.zzes(response);
    super.zzi(response);
  }
}
