/*
 * Builds RequestUniversalMethodUseCase for Dagger from a UniversalRepository that is supplied by a
 * provider.
 */
package com.belrorio.wallet.feature.browser.domain.usecase;

import com.belrorio.wallet.feature.browser.domain.repository.UniversalRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RequestUniversalMethodUseCase_Factory implements Factory<RequestUniversalMethodUseCase> {
  private final Provider<UniversalRepository> universalRepositoryProvider;

  public RequestUniversalMethodUseCase_Factory(
      Provider<UniversalRepository> universalRepositoryProvider) {
    // Only the provider is kept. The repository is not resolved until get runs, which delays
    // building it until a use case is actually needed.
    this.universalRepositoryProvider = universalRepositoryProvider;
  }

  @Override
  public RequestUniversalMethodUseCase get() {
    return newInstance(universalRepositoryProvider.get());
  }

  public static RequestUniversalMethodUseCase_Factory create(
      Provider<UniversalRepository> universalRepositoryProvider) {
    return new RequestUniversalMethodUseCase_Factory(universalRepositoryProvider);
  }

  /**
   * Constructs the use case from an already resolved repository, without providers. get delegates
   * here after resolving the repository.
   */
  public static RequestUniversalMethodUseCase newInstance(
      UniversalRepository universalRepository) {
    return new RequestUniversalMethodUseCase(universalRepository);
  }
}
