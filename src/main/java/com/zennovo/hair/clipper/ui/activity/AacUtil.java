/*
 * Reads the sample rate and channel count out of an AAC AudioSpecificConfig byte array, using a
 * BitReader for the bit fields. parseAudioSpecificConfig reads the object type and calls
 * parseSampleRate. That method either looks the rate up in the fixed table or reads an explicit
 * rate.
 */
package com.zennovo.hair.clipper.ui.activity;

import android.util.Pair;

public final class AacUtil {
    public static final byte[] startCode = {0, 0, 0, 1};
    public static final int[] sampleRates = {96000, 88200, 64000, 48000, 44100, 32000, 24000, 22050, 16000, 12000, 11025, 8000, 7350};
    /**
     * Maps a 4-bit channel configuration to a channel count. The value -1 marks configurations
     * that the parser rejects.
     */
    public static final int[] channelConfigs = {0, 1, 2, 3, 4, 5, 6, 8, -1, -1, -1, 7, 8, -1, 8, -1};

    public static int parseSampleRate(BitReader reader) {
        int index = reader.readBits(4);
        // Index 15 is the escape value: the rate follows as an explicit 24-bit field instead of a
        // table lookup. Indices 13 and 14 fail the check below.
        if (index == 15) {
            return reader.readBits(24);
        }
        Tasks.checkArgument(index < 13);
        return sampleRates[index];
    }

    public static Pair<Integer, Integer> parseAudioSpecificConfig(byte[] config) {
        BitReader reader = new BitReader(config);
        int audioObjectType = reader.readBits(5);
        // Object type 31 escapes to a 6-bit field, so the real type is 32 plus that value.
        if (audioObjectType == 31) {
            audioObjectType = reader.readBits(6) + 32;
        }
        int sampleRate = parseSampleRate(reader);
        int channelConfig = reader.readBits(4);
        // Types 5 and 29 carry a second sample rate that replaces the one already read. A nested
        // type of 22 also replaces the channel configuration.
        if (audioObjectType == 5 || audioObjectType == 29) {
            sampleRate = parseSampleRate(reader);
            int extensionObjectType = reader.readBits(5);
            if (extensionObjectType == 31) {
                extensionObjectType = reader.readBits(6) + 32;
            }
            if (extensionObjectType == 22) {
                channelConfig = reader.readBits(4);
            }
        }
        int channelCount = channelConfigs[channelConfig];
        Tasks.checkArgument(channelCount != -1);
        return Pair.create(sampleRate, channelCount);
    }
}
