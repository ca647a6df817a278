package com.zennovo.hair.clipper.ui.activity;

/** An interstitial unit id and its weight (its price floor; 0 means no floor). */
public class TestItem {
    public final String unitId;
    public final float weight;

    public TestItem(String unitId, float weight) {
        this.unitId = unitId;
        this.weight = weight;
    }
}
