/*
 * Dagger factory that builds a MiniAppDataStore from a Context. Each get() fetches the Context and
 * passes it to newInstance, which calls the constructor, so repeated calls give distinct stores.
 */
package com.belrorio.wallet.core.data.datastore;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MiniAppDataStore_Factory implements Factory<MiniAppDataStore> {
  private final Provider<Context> contextProvider;

  public MiniAppDataStore_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MiniAppDataStore get() {
    return newInstance(contextProvider.get());
  }

  /**
   * create only stores the provider, so no Context is needed until get() runs.
   */
  public static MiniAppDataStore_Factory create(Provider<Context> contextProvider) {
    return new MiniAppDataStore_Factory(contextProvider);
  }

  public static MiniAppDataStore newInstance(Context context) {
    return new MiniAppDataStore(context);
  }
}
