/*
 * Wraps KeyModule.provide as a Dagger Factory of Boolean that yields true on every call.
 */
package com.belrorio.wallet.feature.miniapp.webapp.ui;

import dagger.internal.Factory;

public final class WebAppViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the primitive result of provide.
    return provide();
  }

  public static WebAppViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Hands out one shared instance from a lazily loaded holder class; the factory has no state,
    // so every caller can share it.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return WebAppViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final WebAppViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WebAppViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
