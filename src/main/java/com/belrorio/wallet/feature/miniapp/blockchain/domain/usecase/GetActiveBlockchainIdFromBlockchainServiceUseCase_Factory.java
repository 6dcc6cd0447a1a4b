/*
 * Supplies GetActiveBlockchainIdFromBlockchainServiceUseCase instances to Dagger. get() resolves a
 * BlockchainServiceRepository through the stored provider and passes it to newInstance(), which
 * calls the constructor.
 */
package com.belrorio.wallet.feature.miniapp.blockchain.domain.usecase;

import com.belrorio.wallet.feature.miniapp.blockchain.domain.repository.BlockchainServiceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetActiveBlockchainIdFromBlockchainServiceUseCase_Factory implements Factory<GetActiveBlockchainIdFromBlockchainServiceUseCase> {
  /**
   * Holding a provider rather than a repository means the repository is resolved lazily, once per
   * get() call.
   */
  private final Provider<BlockchainServiceRepository> repositoryProvider;

  public GetActiveBlockchainIdFromBlockchainServiceUseCase_Factory(
      Provider<BlockchainServiceRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetActiveBlockchainIdFromBlockchainServiceUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetActiveBlockchainIdFromBlockchainServiceUseCase_Factory create(
      Provider<BlockchainServiceRepository> repositoryProvider) {
    return new GetActiveBlockchainIdFromBlockchainServiceUseCase_Factory(repositoryProvider);
  }

  /**
   * Lets a caller that already holds a repository build the use case directly, without a provider
   * lookup.
   */
  public static GetActiveBlockchainIdFromBlockchainServiceUseCase newInstance(
      BlockchainServiceRepository repository) {
    return new GetActiveBlockchainIdFromBlockchainServiceUseCase(repository);
  }
}
