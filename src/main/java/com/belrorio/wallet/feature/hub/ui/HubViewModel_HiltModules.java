/*
 * Registers HubViewModel in Hilt's view model maps under the class key HubViewModel. BindsModule
 * exposes the injected HubViewModel as a ViewModel. KeyModule adds a true entry for the same key
 * to the key set, which marks the class as present without building an instance.
 */
package com.belrorio.wallet.feature.hub.ui;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * A class containing static bindings used by {@link HubViewModel}.
 */
public final class HubViewModel_HiltModules {
  private HubViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(HubViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(HubViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(HubViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
