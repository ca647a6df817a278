package com.zennovo.hair.clipper.ui.activity;

/**
 * How a request is retried; RetryConfig holds the values.
 */
public interface RetryPolicy {
}
