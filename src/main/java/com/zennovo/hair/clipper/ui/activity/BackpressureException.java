package com.zennovo.hair.clipper.ui.activity;

/**
 * Thrown when a source emits more items than its observer asked for.
 */
public class BackpressureException extends RuntimeException {
}
