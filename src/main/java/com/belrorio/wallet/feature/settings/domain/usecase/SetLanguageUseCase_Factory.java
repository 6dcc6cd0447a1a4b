/*
 * Supplies Dagger with SetLanguageUseCase objects, each wrapping a LanguageRepository obtained
 * from a Provider.
 */
package com.belrorio.wallet.feature.settings.domain.usecase;

import com.belrorio.wallet.feature.settings.domain.repository.LanguageRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetLanguageUseCase_Factory implements Factory<SetLanguageUseCase> {
  private final Provider<LanguageRepository> languageRepositoryProvider;

  public SetLanguageUseCase_Factory(Provider<LanguageRepository> languageRepositoryProvider) {
    this.languageRepositoryProvider = languageRepositoryProvider;
  }

  @Override
  public SetLanguageUseCase get() {
    // The repository is fetched only when get runs, and each call returns a new use case rather
    // than a cached one.
    return newInstance(languageRepositoryProvider.get());
  }

  public static SetLanguageUseCase_Factory create(
      Provider<LanguageRepository> languageRepositoryProvider) {
    // Works the same as the constructor; it only stores the provider for later use.
    return new SetLanguageUseCase_Factory(languageRepositoryProvider);
  }

  /**
   * Builds the use case directly from a repository the caller already has.
   */
  public static SetLanguageUseCase newInstance(LanguageRepository languageRepository) {
    return new SetLanguageUseCase(languageRepository);
  }
}
