/*
 * Declares an empty abstract base type, with no members, for renderers to extend.
 */
package com.zennovo.hair.clipper.ui.activity;

public abstract class BaseRenderer {
}
