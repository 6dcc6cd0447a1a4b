/*
 * Wraps KeyModule.provide() as a Dagger factory that returns its boolean key-set marker on each
 * get().
 */
package com.belrorio.wallet.feature.miniapp.blockchain.ui;

import dagger.internal.Factory;

public final class BlockchainViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BlockchainViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // One shared instance is enough because the factory holds no state. The holder class delays
    // creating it until first use.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BlockchainViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final BlockchainViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BlockchainViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
