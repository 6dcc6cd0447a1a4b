/*
 * Builds a BlockchainServiceRepositoryImpl for Dagger by taking an Android Context from the
 * injected provider on each get() call and passing it to the constructor.
 */
package com.belrorio.wallet.feature.miniapp.blockchain.data.repository;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BlockchainServiceRepositoryImpl_Factory implements Factory<BlockchainServiceRepositoryImpl> {
  private final Provider<Context> contextProvider;

  public BlockchainServiceRepositoryImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BlockchainServiceRepositoryImpl get() {
    // The provider is asked again on every call, so whether the Context is shared depends on how
    // that provider is bound, not on this factory.
    return newInstance(contextProvider.get());
  }

  public static BlockchainServiceRepositoryImpl_Factory create(Provider<Context> contextProvider) {
    return new BlockchainServiceRepositoryImpl_Factory(contextProvider);
  }

  public static BlockchainServiceRepositoryImpl newInstance(Context context) {
    return new BlockchainServiceRepositoryImpl(context);
  }
}
