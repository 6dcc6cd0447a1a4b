/*
 * Registers BlockchainViewModel with Hilt's view model support through two Dagger modules. One
 * binds the view model into the ViewModel map under its class key, and the other adds that key to
 * the key set.
 */
package com.belrorio.wallet.feature.miniapp.blockchain.ui;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BlockchainViewModel_HiltModules {
  private BlockchainViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(BlockchainViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(BlockchainViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BlockchainViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the presence of the key matters; the value true just fills the map entry.
      return true;
    }
  }
}
