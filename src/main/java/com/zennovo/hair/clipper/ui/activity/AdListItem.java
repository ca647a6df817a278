package com.zennovo.hair.clipper.ui.activity;

/** An entry of AbTestManager.items; nothing fills the list yet. */
public class AdListItem {
}
