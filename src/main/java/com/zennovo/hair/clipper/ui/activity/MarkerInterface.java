/*
 * Declares an empty marker interface with no methods.
 */
package com.zennovo.hair.clipper.ui.activity;

public interface MarkerInterface {
}
