/*
 * Wraps the setup view model's key-set entry as a Dagger factory. get calls the static provide,
 * which forwards to KeyModule.provide.
 */
package com.belrorio.wallet.feature.auth.ui.setup;

import dagger.internal.Factory;

public final class SetupPasswordViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SetupPasswordViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class builds the single shared instance the first time create is called, and
    // every later call returns that same object.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SetupPasswordViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final SetupPasswordViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SetupPasswordViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
