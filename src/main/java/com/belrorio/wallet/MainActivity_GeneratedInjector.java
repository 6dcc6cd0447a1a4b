/*
 * The one method through which ActivityC injects MainActivity's fields.
 */
package com.belrorio.wallet;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
