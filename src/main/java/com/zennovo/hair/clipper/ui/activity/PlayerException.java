package com.zennovo.hair.clipper.ui.activity;

/**
 * A playback failure, thrown by message targets and reported to Player listeners.
 */
public class PlayerException extends Exception {
}
