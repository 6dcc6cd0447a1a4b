/*
 * Creates BlockchainViewModel instances for Dagger from four use case providers: loading a mini
 * app manifest, observing the blockchain service connection, connecting to it, and reading the
 * active blockchain id. get() resolves every provider in that fixed order and passes the results
 * to newInstance(), which calls the view model constructor with the same argument order. create()
 * only bundles the providers into a factory, and nothing is resolved until get() runs.
 */
package com.belrorio.wallet.feature.miniapp.blockchain.ui;

import com.belrorio.wallet.feature.miniapp.blockchain.domain.usecase.ConnectToBlockchainServiceUseCase;
import com.belrorio.wallet.feature.miniapp.blockchain.domain.usecase.GetActiveBlockchainIdFromBlockchainServiceUseCase;
import com.belrorio.wallet.feature.miniapp.blockchain.domain.usecase.ObserveBlockchainServiceConnectionUseCase;
import com.belrorio.wallet.feature.miniapp.common.domain.usecase.LoadMiniAppManifestUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BlockchainViewModel_Factory implements Factory<BlockchainViewModel> {
  /**
   * The four provider fields match the view model constructor parameters one to one. Adding or
   * reordering a dependency means changing the fields, both constructors, create() and
   * newInstance() together.
   */
  private final Provider<LoadMiniAppManifestUseCase> loadMiniAppManifestUseCaseProvider;

  private final Provider<ObserveBlockchainServiceConnectionUseCase> observeBlockchainServiceConnectionUseCaseProvider;

  private final Provider<ConnectToBlockchainServiceUseCase> connectToBlockchainServiceUseCaseProvider;

  /**
   * The field name leaves out the FromBlockchainService part of its type, but it feeds the fourth
   * constructor argument.
   */
  private final Provider<GetActiveBlockchainIdFromBlockchainServiceUseCase> getActiveBlockchainIdUseCaseProvider;

  public BlockchainViewModel_Factory(
      Provider<LoadMiniAppManifestUseCase> loadMiniAppManifestUseCaseProvider,
      Provider<ObserveBlockchainServiceConnectionUseCase> observeBlockchainServiceConnectionUseCaseProvider,
      Provider<ConnectToBlockchainServiceUseCase> connectToBlockchainServiceUseCaseProvider,
      Provider<GetActiveBlockchainIdFromBlockchainServiceUseCase> getActiveBlockchainIdUseCaseProvider) {
    this.loadMiniAppManifestUseCaseProvider = loadMiniAppManifestUseCaseProvider;
    this.observeBlockchainServiceConnectionUseCaseProvider = observeBlockchainServiceConnectionUseCaseProvider;
    this.connectToBlockchainServiceUseCaseProvider = connectToBlockchainServiceUseCaseProvider;
    this.getActiveBlockchainIdUseCaseProvider = getActiveBlockchainIdUseCaseProvider;
  }

  @Override
  public BlockchainViewModel get() {
    // Every call yields a new view model and a fresh get() from each provider. The argument order
    // must match the BlockchainViewModel constructor.
    return newInstance(loadMiniAppManifestUseCaseProvider.get(), observeBlockchainServiceConnectionUseCaseProvider.get(), connectToBlockchainServiceUseCaseProvider.get(), getActiveBlockchainIdUseCaseProvider.get());
  }

  public static BlockchainViewModel_Factory create(
      Provider<LoadMiniAppManifestUseCase> loadMiniAppManifestUseCaseProvider,
      Provider<ObserveBlockchainServiceConnectionUseCase> observeBlockchainServiceConnectionUseCaseProvider,
      Provider<ConnectToBlockchainServiceUseCase> connectToBlockchainServiceUseCaseProvider,
      Provider<GetActiveBlockchainIdFromBlockchainServiceUseCase> getActiveBlockchainIdUseCaseProvider) {
    return new BlockchainViewModel_Factory(loadMiniAppManifestUseCaseProvider, observeBlockchainServiceConnectionUseCaseProvider, connectToBlockchainServiceUseCaseProvider, getActiveBlockchainIdUseCaseProvider);
  }

  /**
   * Builds the view model straight from ready use cases, with no provider lookup.
   */
  public static BlockchainViewModel newInstance(LoadMiniAppManifestUseCase loadMiniAppManifestUseCase,
      ObserveBlockchainServiceConnectionUseCase observeBlockchainServiceConnectionUseCase,
      ConnectToBlockchainServiceUseCase connectToBlockchainServiceUseCase,
      GetActiveBlockchainIdFromBlockchainServiceUseCase getActiveBlockchainIdUseCase) {
    return new BlockchainViewModel(loadMiniAppManifestUseCase, observeBlockchainServiceConnectionUseCase, connectToBlockchainServiceUseCase, getActiveBlockchainIdUseCase);
  }
}
