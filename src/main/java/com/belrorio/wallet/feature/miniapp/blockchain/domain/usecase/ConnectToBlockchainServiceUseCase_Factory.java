/*
 * Supplies ConnectToBlockchainServiceUseCase instances to Dagger by fetching a
 * BlockchainServiceRepository from its provider and passing it to the use case constructor.
 * create() wraps a provider into a factory, and newInstance() does the construction without any
 * provider.
 */
package com.belrorio.wallet.feature.miniapp.blockchain.domain.usecase;

import com.belrorio.wallet.feature.miniapp.blockchain.domain.repository.BlockchainServiceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConnectToBlockchainServiceUseCase_Factory implements Factory<ConnectToBlockchainServiceUseCase> {
  private final Provider<BlockchainServiceRepository> repositoryProvider;

  public ConnectToBlockchainServiceUseCase_Factory(
      Provider<BlockchainServiceRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ConnectToBlockchainServiceUseCase get() {
    // A new use case is built on every get(); nothing is cached here.
    return newInstance(repositoryProvider.get());
  }

  public static ConnectToBlockchainServiceUseCase_Factory create(
      Provider<BlockchainServiceRepository> repositoryProvider) {
    return new ConnectToBlockchainServiceUseCase_Factory(repositoryProvider);
  }

  public static ConnectToBlockchainServiceUseCase newInstance(
      BlockchainServiceRepository repository) {
    return new ConnectToBlockchainServiceUseCase(repository);
  }
}
