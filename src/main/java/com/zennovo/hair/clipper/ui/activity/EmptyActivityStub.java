/*
 * Declares an empty final class with no fields, methods or state.
 */
package com.zennovo.hair.clipper.ui.activity;

public final class EmptyActivityStub {}
