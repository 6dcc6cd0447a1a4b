/*
 * Supplies the constant true registered by KeyModule through a single shared factory instance.
 * Both get() and provide() delegate to KeyModule.provide().
 */
package com.belrorio.wallet.feature.browser.ui;

import dagger.internal.Factory;

public final class BrowserViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BrowserViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class is initialized on first access, so the singleton is created lazily. The
    // JVM's class-initialization rules make this thread-safe.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BrowserViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final BrowserViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BrowserViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
