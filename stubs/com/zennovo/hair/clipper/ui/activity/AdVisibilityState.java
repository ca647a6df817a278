// Stand-in for the audience-network SDK's ad visibility state.
package com.zennovo.hair.clipper.ui.activity;

public enum AdVisibilityState {
    DEFAULT
}
