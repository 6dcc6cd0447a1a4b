/*
 * Injects three fields into an already constructed MainBridgeService: a PasswordManager and the
 * use cases for generating and decrypting a keystore. Each comes from its own provider, which is
 * stored at construction and resolved only when injectMembers() runs. The resolved values then go
 * to static setters that write the service's fields directly.
 */
package com.belrorio.wallet.feature.miniapp.common.bridge.service;

import com.belrorio.wallet.core.security.domain.usecase.DecryptKeystoreUseCase;
import com.belrorio.wallet.core.security.domain.usecase.GenerateKeystoreUseCase;
import com.belrorio.wallet.feature.auth.domain.PasswordManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainBridgeService_MembersInjector implements MembersInjector<MainBridgeService> {
  /**
   * There is one provider per injected field, and this set must stay in step with the constructor,
   * create() and injectMembers().
   */
  private final Provider<PasswordManager> passwordManagerProvider;

  private final Provider<GenerateKeystoreUseCase> generateKeystoreUseCaseProvider;

  private final Provider<DecryptKeystoreUseCase> decryptKeystoreUseCaseProvider;

  public MainBridgeService_MembersInjector(Provider<PasswordManager> passwordManagerProvider,
      Provider<GenerateKeystoreUseCase> generateKeystoreUseCaseProvider,
      Provider<DecryptKeystoreUseCase> decryptKeystoreUseCaseProvider) {
    this.passwordManagerProvider = passwordManagerProvider;
    this.generateKeystoreUseCaseProvider = generateKeystoreUseCaseProvider;
    this.decryptKeystoreUseCaseProvider = decryptKeystoreUseCaseProvider;
  }

  public static MembersInjector<MainBridgeService> create(
      Provider<PasswordManager> passwordManagerProvider,
      Provider<GenerateKeystoreUseCase> generateKeystoreUseCaseProvider,
      Provider<DecryptKeystoreUseCase> decryptKeystoreUseCaseProvider) {
    return new MainBridgeService_MembersInjector(passwordManagerProvider, generateKeystoreUseCaseProvider, decryptKeystoreUseCaseProvider);
  }

  @Override
  public void injectMembers(MainBridgeService instance) {
    // The three fields are set in a fixed order with one provider lookup each. If a provider
    // throws, the fields after it stay unset.
    injectPasswordManager(instance, passwordManagerProvider.get());
    injectGenerateKeystoreUseCase(instance, generateKeystoreUseCaseProvider.get());
    injectDecryptKeystoreUseCase(instance, decryptKeystoreUseCaseProvider.get());
  }

  /**
   * Each static setter is public, so a caller holding a ready value can set one field without a
   * provider. The target fields must be accessible from this package.
   */
  public static void injectPasswordManager(MainBridgeService instance,
      PasswordManager passwordManager) {
    instance.passwordManager = passwordManager;
  }

  public static void injectGenerateKeystoreUseCase(MainBridgeService instance,
      GenerateKeystoreUseCase generateKeystoreUseCase) {
    instance.generateKeystoreUseCase = generateKeystoreUseCase;
  }

  public static void injectDecryptKeystoreUseCase(MainBridgeService instance,
      DecryptKeystoreUseCase decryptKeystoreUseCase) {
    instance.decryptKeystoreUseCase = decryptKeystoreUseCase;
  }
}
