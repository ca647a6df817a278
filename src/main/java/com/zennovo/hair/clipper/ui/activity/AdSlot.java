package com.zennovo.hair.clipper.ui.activity;

/**
 * One ad placement: its name, type and id, and the unit ids tried in the order prefer, low,
 * default (an empty id is skipped).
 */
public class AdSlot {
    public final String slotName;
    public final String slotType;
    public final String slotId;
    public final String preferId;
    public final String lowId;
    public final String defaultId;
    /** 0 while loading, 1 once loaded, 2 when every id has failed; -1 before the first load. */
    public int loadState = -1;

    public AdSlot(String slotName, String slotType, String slotId, String preferId, String lowId, String defaultId) {
        this.slotName = slotName;
        this.slotType = slotType;
        this.slotId = slotId;
        this.preferId = preferId;
        this.lowId = lowId;
        this.defaultId = defaultId;
    }

    public void setLoadState(int loadState) {
        this.loadState = loadState;
    }
}
