/*
 * Builds SetupPasswordViewModel instances for Dagger from a SaveAppPasswordUseCase provider and a
 * PasswordManager provider. create stores both providers, and every get call resolves them again
 * before calling the constructor. Whether two view models share the same dependencies therefore
 * depends on how those providers are scoped.
 */
package com.belrorio.wallet.feature.auth.ui.setup;

import com.belrorio.wallet.core.security.domain.usecase.SaveAppPasswordUseCase;
import com.belrorio.wallet.feature.auth.domain.PasswordManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetupPasswordViewModel_Factory implements Factory<SetupPasswordViewModel> {
  private final Provider<SaveAppPasswordUseCase> saveAppPasswordUseCaseProvider;

  private final Provider<PasswordManager> passwordManagerProvider;

  public SetupPasswordViewModel_Factory(
      Provider<SaveAppPasswordUseCase> saveAppPasswordUseCaseProvider,
      Provider<PasswordManager> passwordManagerProvider) {
    this.saveAppPasswordUseCaseProvider = saveAppPasswordUseCaseProvider;
    this.passwordManagerProvider = passwordManagerProvider;
  }

  @Override
  public SetupPasswordViewModel get() {
    // Resolves the save use case first and the manager second, as the constructor expects, and
    // returns a new view model on every call.
    return newInstance(saveAppPasswordUseCaseProvider.get(), passwordManagerProvider.get());
  }

  public static SetupPasswordViewModel_Factory create(
      Provider<SaveAppPasswordUseCase> saveAppPasswordUseCaseProvider,
      Provider<PasswordManager> passwordManagerProvider) {
    return new SetupPasswordViewModel_Factory(saveAppPasswordUseCaseProvider, passwordManagerProvider);
  }

  public static SetupPasswordViewModel newInstance(SaveAppPasswordUseCase saveAppPasswordUseCase,
      PasswordManager passwordManager) {
    return new SetupPasswordViewModel(saveAppPasswordUseCase, passwordManager);
  }
}
