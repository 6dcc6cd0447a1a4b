/*
 * Dagger factory that builds a GenerateKeystoreUseCase around a Gson instance. The provider is
 * read lazily in get(), and newInstance calls the constructor, so each call yields a new use case.
 */
package com.belrorio.wallet.core.security.domain.usecase;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GenerateKeystoreUseCase_Factory implements Factory<GenerateKeystoreUseCase> {
  private final Provider<Gson> gsonProvider;

  public GenerateKeystoreUseCase_Factory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public GenerateKeystoreUseCase get() {
    return newInstance(gsonProvider.get());
  }

  /**
   * create only wraps the provider; nothing is resolved until get() is called.
   */
  public static GenerateKeystoreUseCase_Factory create(Provider<Gson> gsonProvider) {
    return new GenerateKeystoreUseCase_Factory(gsonProvider);
  }

  public static GenerateKeystoreUseCase newInstance(Gson gson) {
    return new GenerateKeystoreUseCase(gson);
  }
}
