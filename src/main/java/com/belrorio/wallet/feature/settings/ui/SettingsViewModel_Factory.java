/*
 * Builds SettingsViewModel instances for Dagger from two language use cases and a
 * BlockchainDataStore, each held as an unresolved Provider. The get method resolves the three
 * providers and passes the results through newInstance to the view model constructor. The static
 * create and newInstance methods give ways in with or without providers.
 */
package com.belrorio.wallet.feature.settings.ui;

import com.belrorio.wallet.core.data.datastore.BlockchainDataStore;
import com.belrorio.wallet.feature.settings.domain.usecase.GetLanguageUseCase;
import com.belrorio.wallet.feature.settings.domain.usecase.SetLanguageUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  /**
   * The providers stay unresolved until get runs, so creating the factory fetches nothing.
   */
  private final Provider<GetLanguageUseCase> getLanguageUseCaseProvider;

  private final Provider<SetLanguageUseCase> setLanguageUseCaseProvider;

  private final Provider<BlockchainDataStore> blockchainDataStoreProvider;

  public SettingsViewModel_Factory(Provider<GetLanguageUseCase> getLanguageUseCaseProvider,
      Provider<SetLanguageUseCase> setLanguageUseCaseProvider,
      Provider<BlockchainDataStore> blockchainDataStoreProvider) {
    this.getLanguageUseCaseProvider = getLanguageUseCaseProvider;
    this.setLanguageUseCaseProvider = setLanguageUseCaseProvider;
    this.blockchainDataStoreProvider = blockchainDataStoreProvider;
  }

  @Override
  public SettingsViewModel get() {
    // Resolves the providers left to right in field order; a provider that throws stops
    // construction, and each call returns a new view model.
    return newInstance(getLanguageUseCaseProvider.get(), setLanguageUseCaseProvider.get(), blockchainDataStoreProvider.get());
  }

  public static SettingsViewModel_Factory create(
      Provider<GetLanguageUseCase> getLanguageUseCaseProvider,
      Provider<SetLanguageUseCase> setLanguageUseCaseProvider,
      Provider<BlockchainDataStore> blockchainDataStoreProvider) {
    // Takes the providers in constructor order and only stores them.
    return new SettingsViewModel_Factory(getLanguageUseCaseProvider, setLanguageUseCaseProvider, blockchainDataStoreProvider);
  }

  public static SettingsViewModel newInstance(GetLanguageUseCase getLanguageUseCase,
      SetLanguageUseCase setLanguageUseCase, BlockchainDataStore blockchainDataStore) {
    // Parameter order matches the SettingsViewModel constructor, so callers with resolved
    // dependencies can skip the providers.
    return new SettingsViewModel(getLanguageUseCase, setLanguageUseCase, blockchainDataStore);
  }
}
