package com.zennovo.hair.clipper.ui.activity;

/**
 * Holds one sample's bytes, in an array of the size given.
 */
public class SampleBuffer {
    public final byte[] data;

    public SampleBuffer(int size) {
        this.data = new byte[size];
    }
}
