/*
 * Builds LoginViewModel instances for Dagger by taking a VerifyAppPasswordUseCase and a
 * PasswordManager from two providers and passing them to the view model constructor. create only
 * wraps the providers. Each get call asks both providers again, so whether those dependencies are
 * shared or fresh depends on how the providers are scoped.
 */
package com.belrorio.wallet.feature.auth.ui.login;

import com.belrorio.wallet.core.security.domain.usecase.VerifyAppPasswordUseCase;
import com.belrorio.wallet.feature.auth.domain.PasswordManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<VerifyAppPasswordUseCase> verifyAppPasswordUseCaseProvider;

  private final Provider<PasswordManager> passwordManagerProvider;

  public LoginViewModel_Factory(
      Provider<VerifyAppPasswordUseCase> verifyAppPasswordUseCaseProvider,
      Provider<PasswordManager> passwordManagerProvider) {
    this.verifyAppPasswordUseCaseProvider = verifyAppPasswordUseCaseProvider;
    this.passwordManagerProvider = passwordManagerProvider;
  }

  @Override
  public LoginViewModel get() {
    // Resolves the password check use case first and the manager second, matching the constructor
    // order, and returns a new view model on every call.
    return newInstance(verifyAppPasswordUseCaseProvider.get(), passwordManagerProvider.get());
  }

  public static LoginViewModel_Factory create(
      Provider<VerifyAppPasswordUseCase> verifyAppPasswordUseCaseProvider,
      Provider<PasswordManager> passwordManagerProvider) {
    return new LoginViewModel_Factory(verifyAppPasswordUseCaseProvider, passwordManagerProvider);
  }

  public static LoginViewModel newInstance(VerifyAppPasswordUseCase verifyAppPasswordUseCase,
      PasswordManager passwordManager) {
    return new LoginViewModel(verifyAppPasswordUseCase, passwordManager);
  }
}
