/*
 * Dagger factory that builds a VerifyAppPasswordUseCase on top of a SecurityRepository. The
 * factory keeps the repository provider. get() resolves it and passes it to newInstance, which
 * runs the constructor.
 */
package com.belrorio.wallet.core.security.domain.usecase;

import com.belrorio.wallet.core.security.domain.repository.SecurityRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VerifyAppPasswordUseCase_Factory implements Factory<VerifyAppPasswordUseCase> {
  private final Provider<SecurityRepository> securityRepositoryProvider;

  public VerifyAppPasswordUseCase_Factory(Provider<SecurityRepository> securityRepositoryProvider) {
    this.securityRepositoryProvider = securityRepositoryProvider;
  }

  @Override
  public VerifyAppPasswordUseCase get() {
    // The repository is fetched on each call. Instances are shared only if SecurityRepository is
    // bound with a scope elsewhere in the graph.
    return newInstance(securityRepositoryProvider.get());
  }

  public static VerifyAppPasswordUseCase_Factory create(
      Provider<SecurityRepository> securityRepositoryProvider) {
    return new VerifyAppPasswordUseCase_Factory(securityRepositoryProvider);
  }

  public static VerifyAppPasswordUseCase newInstance(SecurityRepository securityRepository) {
    return new VerifyAppPasswordUseCase(securityRepository);
  }
}
