/*
 * Dagger factory for EncryptedSecurityRepositoryImpl, which needs a SharedPreferences instance and
 * a Gson instance. Each comes from its own provider. The factory holds only the providers and
 * fetches both values when get() is called.
 */
package com.belrorio.wallet.core.security.data.repository;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EncryptedSecurityRepositoryImpl_Factory implements Factory<EncryptedSecurityRepositoryImpl> {
  private final Provider<SharedPreferences> encryptedPrefsProvider;

  private final Provider<Gson> gsonProvider;

  public EncryptedSecurityRepositoryImpl_Factory(
      Provider<SharedPreferences> encryptedPrefsProvider, Provider<Gson> gsonProvider) {
    this.encryptedPrefsProvider = encryptedPrefsProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public EncryptedSecurityRepositoryImpl get() {
    // Both providers are resolved on every call, preferences first and then Gson. Each call builds
    // a new repository around whatever instances those providers return at that moment.
    return newInstance(encryptedPrefsProvider.get(), gsonProvider.get());
  }

  public static EncryptedSecurityRepositoryImpl_Factory create(
      Provider<SharedPreferences> encryptedPrefsProvider, Provider<Gson> gsonProvider) {
    return new EncryptedSecurityRepositoryImpl_Factory(encryptedPrefsProvider, gsonProvider);
  }

  /**
   * Lets code that already holds both dependencies build the repository directly, without wrapping
   * them in providers. Arguments go in constructor order: preferences, then Gson.
   */
  public static EncryptedSecurityRepositoryImpl newInstance(
      SharedPreferences encryptedPrefs, Gson gson) {
    return new EncryptedSecurityRepositoryImpl(encryptedPrefs, gson);
  }
}
