/*
 * Builds UniversalRepositoryImpl for Dagger from a Context obtained through a provider.
 */
package com.belrorio.wallet.feature.browser.data.repository;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UniversalRepositoryImpl_Factory implements Factory<UniversalRepositoryImpl> {
  private final Provider<Context> contextProvider;

  public UniversalRepositoryImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public UniversalRepositoryImpl get() {
    // Each call builds a new repository and fetches the Context from the provider again, because
    // nothing is cached in this factory.
    return newInstance(contextProvider.get());
  }

  public static UniversalRepositoryImpl_Factory create(Provider<Context> contextProvider) {
    return new UniversalRepositoryImpl_Factory(contextProvider);
  }

  public static UniversalRepositoryImpl newInstance(Context context) {
    return new UniversalRepositoryImpl(context);
  }
}
