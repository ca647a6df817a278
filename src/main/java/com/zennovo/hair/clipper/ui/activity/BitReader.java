package com.zennovo.hair.clipper.ui.activity;

/**
 * Reads bits from a byte array, most significant bit first.
 */
public final class BitReader {
    public final byte[] data;
    public int position;

    public BitReader(byte[] data) {
        this.data = data;
    }

    /**
     * Reads the next n bits (at most 32) as an unsigned value and moves past them.
     */
    public int readBits(int n) {
        int value = 0;
        for (int i = 0; i < n; i++, position++) {
            value = (value << 1) | ((data[position >> 3] >> (7 - (position & 7))) & 1);
        }
        return value;
    }
}
