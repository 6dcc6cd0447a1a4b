/*
 * Dagger factory that builds a DecryptKeystoreUseCase around a Gson instance. The Gson is fetched
 * from its provider only when get() runs, and each call constructs a fresh use case through
 * newInstance.
 */
package com.belrorio.wallet.core.security.domain.usecase;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DecryptKeystoreUseCase_Factory implements Factory<DecryptKeystoreUseCase> {
  private final Provider<Gson> gsonProvider;

  public DecryptKeystoreUseCase_Factory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public DecryptKeystoreUseCase get() {
    // Whether the Gson is shared across calls depends on how the provider is bound, not on this
    // factory.
    return newInstance(gsonProvider.get());
  }

  public static DecryptKeystoreUseCase_Factory create(Provider<Gson> gsonProvider) {
    return new DecryptKeystoreUseCase_Factory(gsonProvider);
  }

  public static DecryptKeystoreUseCase newInstance(Gson gson) {
    return new DecryptKeystoreUseCase(gson);
  }
}
