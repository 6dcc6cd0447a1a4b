/*
 * Registers SetupPasswordViewModel with Hilt's view model support. BindsModule maps the injected
 * instance under its class key. KeyModule puts that class key into the key set, which lets the
 * view model be found and created through Hilt.
 */
package com.belrorio.wallet.feature.auth.ui.setup;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SetupPasswordViewModel_HiltModules {
  private SetupPasswordViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SetupPasswordViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SetupPasswordViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SetupPasswordViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The constant value carries no data, because only the key's presence in the set is read.
      return true;
    }
  }
}
