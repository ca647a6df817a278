/*
 * Application entry point that installs multidex, runs app and analytics setup, and loads two UI
 * sounds into a shared SoundPool on a background thread. When the sample with ID 2 loads
 * successfully, soundReady is set and a "load_finish" broadcast is sent, so other components know
 * the sounds can be played.
 */
package com.zennovo.hair.clipper.utils;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;

import androidx.multidex.MultiDex;

import com.zennovo.hair.clipper.R;
import com.zennovo.hair.clipper.ui.activity.AppConstants;
import com.zennovo.hair.clipper.ui.activity.AppInitializer;
import com.zennovo.hair.clipper.ui.activity.BaseApplication;
import com.zennovo.hair.clipper.ui.activity.ServiceLocator;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

/**
 * 初始化程序入口
 */
public class MyApp extends BaseApplication {

   public static MyApp instance;
   public static int defaultPriority = 1;
   // Guide starts so far; every second one offers the guide interstitial.
   public static int adShowCounter;
   public boolean soundReady;
   public SoundPool soundPool;
   public int clickSoundId;
   public int popSoundId;

   @Override
   public void attachBaseContext(Context base) {
      super.attachBaseContext(base);
      MultiDex.install(this);
   }

   /**
    * Plays at full volume on both channels at normal rate. With loopIt true it passes -1, which
    * SoundPool treats as looping until stopped; otherwise the sound plays once.
    */
   public int playSound(int soundID, boolean loopIt) {
      int loop = 0;
      if (loopIt) {
         loop = -1; //循环播放
      }
      return soundPool.play(soundID, 1f, 1f, 0, loop, 1);
   }

   @Override
   public void onCreate() {
      AppInitializer.init(this, AppConstants.CONFIG);
      ServiceLocator.get().register(this);
      super.onCreate();
     //友盟
      UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "Google Play", UMConfigure.DEVICE_TYPE_PHONE, "");
      MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
      // Set before the loader thread starts, because the load listener sends its broadcast through
      // it.
      instance = (MyApp) getApplicationContext();
      soundPool = new SoundPool(3, AudioManager.STREAM_MUSIC, 0);
      new Thread(new Runnable() {
         @Override
         public void run() {
            soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
               @Override
               public void onLoadComplete(SoundPool pool, int sampleId, int status) {
                  // Status 0 means the load succeeded. Only sample ID 2 triggers the ready signal,
                  // and a failed load leaves soundReady false.
                  if (sampleId == 2 && status == 0) {
                     soundReady = true;
                     Intent result = new Intent("load_finish");
                     instance.sendBroadcast(result);
                  }
               }
            });
             //初始化声音
            clickSoundId = soundPool.load(getApplicationContext(), R.raw.button_clicks, 1);
            popSoundId = soundPool.load(getApplicationContext(), R.raw.button_pop, 1);
         }
      }).start();
   }
}
