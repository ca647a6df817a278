/*
 * Checks that an i built from each AdSizeType maps back to that type, and that i instances equal
 * the matching static constant and differ from the others.
 */
package com.facebook.ads;

import static org.junit.Assert.*;

import com.zennovo.hair.clipper.ui.activity.AdSizeType;

import org.junit.Test;

public class SizeTest {
    @Test
    public void sizeMapsBackToItsType() {
        for (AdSizeType type : AdSizeType.values()) {
            assertSame(type, new i(type).a());
        }
    }

    @Test
    public void equalByWidthAndHeight() {
        i banner = new i(AdSizeType.BANNER_320_50);
        assertEquals(i.c, banner);
        assertEquals(9970, banner.hashCode());
        assertNotEquals(i.e, banner);
        assertNotEquals(i.f, i.g);
    }
}
