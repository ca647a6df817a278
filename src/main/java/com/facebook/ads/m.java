/*
 * Media view that drives a VideoAdController through the view's lifecycle. Attach and detach
 * update the controller's attached flag and refresh it; visibility and focus changes only refresh
 * it. setNativeAd resets the controller and starts loading the ad's video, and a() returns the
 * controller to the default state and removes its inflation listener. The view starts at zero
 * volume, set in the constructor.
 */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;

import com.zennovo.hair.clipper.ui.activity.AdVisibilityState;
import com.zennovo.hair.clipper.ui.activity.NativeAdBase;
import com.zennovo.hair.clipper.ui.activity.VideoAdController;
import com.zennovo.hair.clipper.ui.activity.VideoViewImpl;
import com.zennovo.hair.clipper.ui.activity.AdVideoListener;

import java.lang.ref.WeakReference;

public final class m extends u {
   @Nullable
   public VideoAdController j;

   @Override
   public void a() {
      super.a();

      if (this.j != null) {
         this.j.state = AdVisibilityState.DEFAULT;
         if (this.j.playerHolder != null) {
            ((VideoViewImpl) this.j.playerHolder.getVideoView()).setViewImplInflationListener(null);
         }
      }

   }

   @Override
   public void onAttachedToWindow() {
      super.onAttachedToWindow();
      if (this.j != null) {
         this.j.attached = true;
         this.j.refresh();
      }

   }

   @Override
   public void onDetachedFromWindow() {
      // The controller is told before super runs, the reverse of the order used on attach.
      if (this.j != null) {
         this.j.attached = false;
         this.j.refresh();
      }

      super.onDetachedFromWindow();
   }

   @Override
   public void onVisibilityChanged(View changedView, int visibility) {
      super.onVisibilityChanged(changedView, visibility);
      if (this.j != null) {
         this.j.refresh();
      }

   }

   @Override
   public void onWindowFocusChanged(boolean hasWindowFocus) {
      super.onWindowFocusChanged(hasWindowFocus);
      if (this.j != null) {
         this.j.refresh();
      }

   }

   @Override
   public void setNativeAd(v adPayload) {
      super.setNativeAd(adPayload);
      if (this.j != null) {
         NativeAdBase ad = adPayload.a;
         m.a listener = new m.a(ad);
         // Clears the pending and ready flags left from any previous ad before the new video
         // loads.
         this.j.pending = false;
         this.j.ready = false;
         this.j.listener = listener;
         if (this.j.playerHolder != null) {
            ((VideoViewImpl) this.j.playerHolder.getVideoView()).setViewImplInflationListener(this.j.inflationListener);
         }

         // Stays null when the ad or its data is missing, and that null is passed to the loader as
         // is.
         String videoUrl = null;
         if (ad != null && ad.getAdData() != null) {
            videoUrl = ad.getAdData().url;
         }
         AdVideoListener videoListener = new AdVideoListener(this.j);

         this.j.loader.load(videoUrl, videoListener);
         this.j.state = ad != null ? ad.getState() : AdVisibilityState.DEFAULT;
         this.j.eventHandler.dispatch();
      }

   }

   public m(Context context) {
      super(context);
      this.j = new VideoAdController(context, this);
      this.setVolume(0.0F);
   }

   /**
    * Mute callback that holds the ad only weakly, so it does not keep the ad alive. Once the ad is
    * collected, mute changes are ignored.
    */
   public static class a implements VideoAdController.Callback {
      public WeakReference<NativeAdBase> a;

      public a(NativeAdBase ad) {
         this.a = new WeakReference<>(ad);
      }

      public void a(boolean muted) {
         if (this.a.get() != null) {
            this.a.get().setMuted(muted, false);
         }

      }
   }
}
