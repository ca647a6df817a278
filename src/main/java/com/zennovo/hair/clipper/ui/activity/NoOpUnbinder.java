/*
 * Offers one shared Unbinder, INSTANCE, whose unbind does nothing; the constructor is private.
 */
package com.zennovo.hair.clipper.ui.activity;

import butterknife.Unbinder;

public final class NoOpUnbinder implements Unbinder {
  public static final NoOpUnbinder INSTANCE = new NoOpUnbinder();

  private NoOpUnbinder() {
  }

  @Override
  public void unbind() {
  }
}
