/*
 * Builds WebAppServiceRepositoryImpl objects for Dagger around an Android Context supplied by a
 * Provider.
 */
package com.belrorio.wallet.feature.miniapp.webapp.data.repository;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebAppServiceRepositoryImpl_Factory implements Factory<WebAppServiceRepositoryImpl> {
  private final Provider<Context> contextProvider;

  public WebAppServiceRepositoryImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public WebAppServiceRepositoryImpl get() {
    // The factory keeps no instance of its own, so every call asks for a Context and returns a new
    // repository.
    return newInstance(contextProvider.get());
  }

  public static WebAppServiceRepositoryImpl_Factory create(Provider<Context> contextProvider) {
    return new WebAppServiceRepositoryImpl_Factory(contextProvider);
  }

  /**
   * Constructs the repository without a provider, for callers that already hold a Context.
   */
  public static WebAppServiceRepositoryImpl newInstance(Context context) {
    return new WebAppServiceRepositoryImpl(context);
  }
}
