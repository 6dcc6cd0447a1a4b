/*
 * Supplies Dagger with GetActiveBlockchainIdFromWebAppServiceUseCase objects, each wrapping a
 * WebAppServiceRepository obtained from a Provider.
 */
package com.belrorio.wallet.feature.miniapp.webapp.domain.usecase;

import com.belrorio.wallet.feature.miniapp.webapp.domain.repository.WebAppServiceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetActiveBlockchainIdFromWebAppServiceUseCase_Factory implements Factory<GetActiveBlockchainIdFromWebAppServiceUseCase> {
  private final Provider<WebAppServiceRepository> repositoryProvider;

  public GetActiveBlockchainIdFromWebAppServiceUseCase_Factory(
      Provider<WebAppServiceRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetActiveBlockchainIdFromWebAppServiceUseCase get() {
    // The repository is fetched only when get runs, not when the factory is built, and each call
    // returns a new use case.
    return newInstance(repositoryProvider.get());
  }

  public static GetActiveBlockchainIdFromWebAppServiceUseCase_Factory create(
      Provider<WebAppServiceRepository> repositoryProvider) {
    // Works the same as calling the constructor; both only store the provider.
    return new GetActiveBlockchainIdFromWebAppServiceUseCase_Factory(repositoryProvider);
  }

  /**
   * Builds the use case straight from a repository the caller already has, bypassing any provider.
   */
  public static GetActiveBlockchainIdFromWebAppServiceUseCase newInstance(
      WebAppServiceRepository repository) {
    return new GetActiveBlockchainIdFromWebAppServiceUseCase(repository);
  }
}
