/*
 * Dagger factory that builds a SaveAppPasswordUseCase on top of a SecurityRepository. The factory
 * keeps only the repository provider. get() resolves it and hands the result to newInstance, which
 * calls the constructor.
 */
package com.belrorio.wallet.core.security.domain.usecase;

import com.belrorio.wallet.core.security.domain.repository.SecurityRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaveAppPasswordUseCase_Factory implements Factory<SaveAppPasswordUseCase> {
  private final Provider<SecurityRepository> securityRepositoryProvider;

  public SaveAppPasswordUseCase_Factory(Provider<SecurityRepository> securityRepositoryProvider) {
    this.securityRepositoryProvider = securityRepositoryProvider;
  }

  @Override
  public SaveAppPasswordUseCase get() {
    // The repository is fetched on each call. Whether two use cases share one repository depends
    // on the scope bound for SecurityRepository, not on this factory.
    return newInstance(securityRepositoryProvider.get());
  }

  public static SaveAppPasswordUseCase_Factory create(
      Provider<SecurityRepository> securityRepositoryProvider) {
    return new SaveAppPasswordUseCase_Factory(securityRepositoryProvider);
  }

  public static SaveAppPasswordUseCase newInstance(SecurityRepository securityRepository) {
    return new SaveAppPasswordUseCase(securityRepository);
  }
}
