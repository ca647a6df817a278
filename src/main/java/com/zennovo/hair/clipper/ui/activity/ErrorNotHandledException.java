package com.zennovo.hair.clipper.ui.activity;

/**
 * Thrown when a stream's error reaches an observer that does not handle errors.
 */
public class ErrorNotHandledException extends RuntimeException {
}
