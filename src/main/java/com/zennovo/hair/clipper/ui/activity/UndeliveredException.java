package com.zennovo.hair.clipper.ui.activity;

/**
 * Wraps an error that could not be delivered to an observer.
 */
public class UndeliveredException extends RuntimeException {
    public UndeliveredException(Throwable cause) {
        super("The exception could not be delivered to the consumer", cause);
    }
}
