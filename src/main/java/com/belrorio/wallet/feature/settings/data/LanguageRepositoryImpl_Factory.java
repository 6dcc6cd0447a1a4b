/*
 * Builds LanguageRepositoryImpl objects for Dagger around a DataStore of Preferences taken from a
 * Provider.
 */
package com.belrorio.wallet.feature.settings.data;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LanguageRepositoryImpl_Factory implements Factory<LanguageRepositoryImpl> {
  private final Provider<DataStore<Preferences>> dataStoreProvider;

  public LanguageRepositoryImpl_Factory(Provider<DataStore<Preferences>> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public LanguageRepositoryImpl get() {
    // Asks the provider for the DataStore on every call and wraps it in a new repository; whether
    // the same DataStore comes back each time depends on the provider.
    return newInstance(dataStoreProvider.get());
  }

  public static LanguageRepositoryImpl_Factory create(
      Provider<DataStore<Preferences>> dataStoreProvider) {
    return new LanguageRepositoryImpl_Factory(dataStoreProvider);
  }

  /**
   * Builds a repository from a DataStore the caller already holds, with no provider involved.
   */
  public static LanguageRepositoryImpl newInstance(DataStore<Preferences> dataStore) {
    return new LanguageRepositoryImpl(dataStore);
  }
}
