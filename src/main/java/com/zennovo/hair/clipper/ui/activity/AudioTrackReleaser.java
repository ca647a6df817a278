/*
 * Releases an AudioTrack on its own thread instead of the caller's. The owner argument is accepted
 * but not stored.
 */
package com.zennovo.hair.clipper.ui.activity;

import android.media.AudioTrack;

public class AudioTrackReleaser extends Thread {
    public final AudioTrack track;

    public AudioTrackReleaser(AudioOutput owner, AudioTrack audioTrack) {
        this.track = audioTrack;
    }

    @Override
    public void run() {
        this.track.release();
    }
}
