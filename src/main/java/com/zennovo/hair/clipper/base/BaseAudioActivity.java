package com.zennovo.hair.clipper.base;

import android.media.MediaPlayer;
import android.os.Bundle;

/**
 * A screen with one MediaPlayer: playAudio replaces the clip that plays, and the player is released
 * with the screen.
 */
public class BaseAudioActivity extends BaseActivity {
    public MediaPlayer mediaPlayer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An idle player, so pause() works before the first clip.
        mediaPlayer = new MediaPlayer();
    }

    /** Plays the raw resource from its start, looping when asked; listener may be null. */
    public void playAudio(int resId, MediaPlayer.OnCompletionListener listener, boolean loop) {
        mediaPlayer.release();
        mediaPlayer = MediaPlayer.create(this, resId);
        mediaPlayer.setLooping(loop);
        mediaPlayer.setOnCompletionListener(listener);
        mediaPlayer.start();
    }

    @Override
    public void onDestroy() {
        mediaPlayer.release();
        super.onDestroy();
    }
}
