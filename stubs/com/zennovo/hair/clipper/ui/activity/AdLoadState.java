// Stand-in for the audience-network SDK's ad load state.
package com.zennovo.hair.clipper.ui.activity;

public class AdLoadState {
    public enum Status { CREATED, LOADED, DESTROYED }

    public Status state = Status.CREATED;
}
