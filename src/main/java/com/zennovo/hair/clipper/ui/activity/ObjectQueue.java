/*
 * Generic queue contract in which get may throw and offer reports acceptance.
 */
package com.zennovo.hair.clipper.ui.activity;

public interface ObjectQueue <T> {
    T get() throws Exception;
    boolean offer(T message);
    void clear();
    boolean isEmpty();
}
