package com.zennovo.hair.clipper.ui.activity;

/** Where remote-config events would be logged. The app has no analytics for it, so RemoteConfigHelper gets null. */
public interface Analytics {
}
