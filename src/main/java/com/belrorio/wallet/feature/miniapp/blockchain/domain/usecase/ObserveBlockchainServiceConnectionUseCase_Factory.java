/*
 * Supplies ObserveBlockchainServiceConnectionUseCase instances to Dagger, building each one from a
 * BlockchainServiceRepository taken from the stored provider. The static create() wires up the
 * provider, and newInstance() constructs the object.
 */
package com.belrorio.wallet.feature.miniapp.blockchain.domain.usecase;

import com.belrorio.wallet.feature.miniapp.blockchain.domain.repository.BlockchainServiceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ObserveBlockchainServiceConnectionUseCase_Factory implements Factory<ObserveBlockchainServiceConnectionUseCase> {
  private final Provider<BlockchainServiceRepository> repositoryProvider;

  public ObserveBlockchainServiceConnectionUseCase_Factory(
      Provider<BlockchainServiceRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ObserveBlockchainServiceConnectionUseCase get() {
    // Resolves the repository at call time and returns a fresh use case on each call.
    return newInstance(repositoryProvider.get());
  }

  public static ObserveBlockchainServiceConnectionUseCase_Factory create(
      Provider<BlockchainServiceRepository> repositoryProvider) {
    return new ObserveBlockchainServiceConnectionUseCase_Factory(repositoryProvider);
  }

  /**
   * Constructs the use case from a repository already in hand.
   */
  public static ObserveBlockchainServiceConnectionUseCase newInstance(
      BlockchainServiceRepository repository) {
    return new ObserveBlockchainServiceConnectionUseCase(repository);
  }
}
