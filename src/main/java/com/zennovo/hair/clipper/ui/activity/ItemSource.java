/*
 * Supplies an array of SourceEntry values on request.
 */
package com.zennovo.hair.clipper.ui.activity;

public interface ItemSource {
    SourceEntry[] getSources();
}
