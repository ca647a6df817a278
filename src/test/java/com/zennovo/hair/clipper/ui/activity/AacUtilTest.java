/*
 * Feeds hand-built AudioSpecificConfig byte arrays to AacUtil.parseAudioSpecificConfig. It checks
 * the returned sample rate and channel count, or that reserved field values raise
 * IllegalArgumentException.
 */
package com.zennovo.hair.clipper.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.util.Pair;

import org.junit.Test;

public class AacUtilTest {

    /**
     * Takes the bytes as ints so values above 0x7F can be written without casts; each is narrowed
     * to a byte, which keeps its low eight bits.
     */
    private static void assertConfig(int rate, int channels, int... bytes) {
        byte[] config = new byte[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            config[i] = (byte) bytes[i];
        }
        // The pair's first is read as the sample rate and second as the channel count.
        Pair<Integer, Integer> parsed = AacUtil.parseAudioSpecificConfig(config);
        assertEquals(rate, (int) parsed.first);
        assertEquals(channels, (int) parsed.second);
    }

    @Test
    public void parsesAudioSpecificConfigs() {
        // AAC-LC, index 4 (44100 Hz), 2 channels.
        assertConfig(44100, 2, 0x12, 0x10);
        // HE-AAC (type 5): 24000 Hz core, 48000 Hz extension rate replaces it.
        assertConfig(48000, 2, 0x2B, 0x11, 0x88);
    }

    @Test
    public void rejectsReservedValues() {
        // Sample-rate index 13.
        assertThrows(IllegalArgumentException.class,
                () -> AacUtil.parseAudioSpecificConfig(new byte[]{0x16, (byte) 0x90}));
        // Channel field 8 is reserved.
        assertThrows(IllegalArgumentException.class,
                () -> AacUtil.parseAudioSpecificConfig(new byte[]{0x12, 0x40}));
    }
}
