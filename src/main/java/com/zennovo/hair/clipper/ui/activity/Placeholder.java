/*
 * Declares an empty final class with no members.
 */
package com.zennovo.hair.clipper.ui.activity;

public final class Placeholder {
}
