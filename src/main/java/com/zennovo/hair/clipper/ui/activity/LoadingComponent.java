package com.zennovo.hair.clipper.ui.activity;

/**
 * Something that loads media in the background.
 */
public interface LoadingComponent {
}
