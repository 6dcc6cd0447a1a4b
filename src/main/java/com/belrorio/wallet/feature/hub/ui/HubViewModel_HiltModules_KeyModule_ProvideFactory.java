/*
 * Supplies KeyModule's true marker as a Dagger factory. One shared instance lives in a nested
 * holder class, which the JVM initializes on the first create call.
 */
package com.belrorio.wallet.feature.hub.ui;

import dagger.internal.Factory;

public final class HubViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static HubViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return HubViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final HubViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HubViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
