package com.zennovo.hair.clipper.ui.activity;

/**
 * The input format a PlayerEventSink hears of.
 */
public final class InputFormatInfo {
}
