/*
 * Registers WebAppViewModel with Hilt's view model machinery through two Dagger modules.
 */
package com.belrorio.wallet.feature.miniapp.webapp.ui;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class WebAppViewModel_HiltModules {
  /**
   * The private constructor stops the holder class from being instantiated.
   */
  private WebAppViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Puts WebAppViewModel into a ViewModel map under a lazy class key, so a lookup by class can
     * produce it.
     */
    @Binds
    @IntoMap
    @LazyClassKey(WebAppViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(WebAppViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the same class key to a separate key set; the constant true value only marks that the
     * key is present.
     */
    @Provides
    @IntoMap
    @LazyClassKey(WebAppViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
