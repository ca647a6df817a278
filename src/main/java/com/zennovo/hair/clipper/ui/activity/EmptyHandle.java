package com.zennovo.hair.clipper.ui.activity;

/**
 * The handle given to an observer when the source has nothing more than a completion or an error to send.
 */
public enum EmptyHandle {
    INSTANCE
}
