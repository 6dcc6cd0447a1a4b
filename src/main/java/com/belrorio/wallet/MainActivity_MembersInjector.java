/*
 * Sets MainActivity's two dependency fields from providers. create only stores the two providers.
 * injectMembers calls get once on each provider and passes the results to the static setters,
 * which assign the activity's fields directly. Because the fields are assigned from outside the
 * class, they must stay non-private and keep their names.
 */
package com.belrorio.wallet;

import com.belrorio.wallet.core.security.domain.usecase.VerifyAppPasswordUseCase;
import com.belrorio.wallet.feature.auth.domain.PasswordManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<VerifyAppPasswordUseCase> verifyAppPasswordUseCaseProvider;

  private final Provider<PasswordManager> passwordManagerProvider;

  public MainActivity_MembersInjector(
      Provider<VerifyAppPasswordUseCase> verifyAppPasswordUseCaseProvider,
      Provider<PasswordManager> passwordManagerProvider) {
    this.verifyAppPasswordUseCaseProvider = verifyAppPasswordUseCaseProvider;
    this.passwordManagerProvider = passwordManagerProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<VerifyAppPasswordUseCase> verifyAppPasswordUseCaseProvider,
      Provider<PasswordManager> passwordManagerProvider) {
    return new MainActivity_MembersInjector(verifyAppPasswordUseCaseProvider, passwordManagerProvider);
  }

  /**
   * The verify-password use case is always set before the password manager. Calling this method
   * again replaces both fields with whatever the providers return at that moment.
   */
  @Override
  public void injectMembers(MainActivity instance) {
    injectVerifyAppPasswordUseCase(instance, verifyAppPasswordUseCaseProvider.get());
    injectPasswordManager(instance, passwordManagerProvider.get());
  }

  /**
   * These setters can be called on their own, without a provider, for example to place a test
   * double on the activity. They overwrite the field with no null check.
   */
  public static void injectVerifyAppPasswordUseCase(MainActivity instance,
      VerifyAppPasswordUseCase verifyAppPasswordUseCase) {
    instance.verifyAppPasswordUseCase = verifyAppPasswordUseCase;
  }

  public static void injectPasswordManager(MainActivity instance,
      PasswordManager passwordManager) {
    instance.passwordManager = passwordManager;
  }
}
