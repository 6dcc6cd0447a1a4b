/*
 * Dagger factory that builds a BlockchainDataStore from a Context. get() asks the provider for the
 * Context at call time and passes it to newInstance. newInstance runs the constructor each time,
 * so each get() returns a separate store unless a scoped wrapper caches it.
 */
package com.belrorio.wallet.core.data.datastore;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BlockchainDataStore_Factory implements Factory<BlockchainDataStore> {
  private final Provider<Context> contextProvider;

  public BlockchainDataStore_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BlockchainDataStore get() {
    return newInstance(contextProvider.get());
  }

  public static BlockchainDataStore_Factory create(Provider<Context> contextProvider) {
    return new BlockchainDataStore_Factory(contextProvider);
  }

  public static BlockchainDataStore newInstance(Context context) {
    return new BlockchainDataStore(context);
  }
}
