/*
 * Registers LanguageViewModel with Hilt's view-model support through two Dagger modules: one
 * contributes the instance to the view-model map under a class key, the other adds that same key
 * to the key set.
 */
package com.belrorio.wallet.ui.language;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LanguageViewModel_HiltModules {
  private LanguageViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Abstract binding: Dagger supplies the injected LanguageViewModel as a plain ViewModel entry.
     */
    @Binds
    @IntoMap
    @LazyClassKey(LanguageViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(LanguageViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(
        LanguageViewModel.class
    )
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The constant value only marks presence; the class key carries the meaning.
      return true;
    }
  }
}
