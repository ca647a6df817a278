package com.zennovo.hair.clipper.ui.activity;

/**
 * Its class is the lock that lets one promote image download run at a time.
 */
public final class HttpDownloader {
}
