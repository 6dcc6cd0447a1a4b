/*
 * Builds WebAppViewModel instances for Dagger from four use case objects, each supplied by its own
 * Provider stored in a field. The get method resolves all four and passes them through newInstance
 * to the WebAppViewModel constructor. The static create and newInstance methods give ways in with
 * or without providers. Nothing is built or fetched when the factory itself is created.
 */
package com.belrorio.wallet.feature.miniapp.webapp.ui;

import com.belrorio.wallet.feature.miniapp.common.domain.usecase.ConnectToServiceUseCase;
import com.belrorio.wallet.feature.miniapp.common.domain.usecase.LoadMiniAppManifestUseCase;
import com.belrorio.wallet.feature.miniapp.common.domain.usecase.RequestTransactionUseCase;
import com.belrorio.wallet.feature.miniapp.webapp.domain.usecase.GetActiveBlockchainIdFromWebAppServiceUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebAppViewModel_Factory implements Factory<WebAppViewModel> {
  /**
   * The providers are held unresolved, so no use case is obtained until get is called.
   */
  private final Provider<LoadMiniAppManifestUseCase> loadMiniAppManifestUseCaseProvider;

  private final Provider<ConnectToServiceUseCase> connectToServiceUseCaseProvider;

  private final Provider<RequestTransactionUseCase> requestTransactionUseCaseProvider;

  private final Provider<GetActiveBlockchainIdFromWebAppServiceUseCase> getActiveBlockchainIdUseCaseProvider;

  public WebAppViewModel_Factory(
      Provider<LoadMiniAppManifestUseCase> loadMiniAppManifestUseCaseProvider,
      Provider<ConnectToServiceUseCase> connectToServiceUseCaseProvider,
      Provider<RequestTransactionUseCase> requestTransactionUseCaseProvider,
      Provider<GetActiveBlockchainIdFromWebAppServiceUseCase> getActiveBlockchainIdUseCaseProvider) {
    this.loadMiniAppManifestUseCaseProvider = loadMiniAppManifestUseCaseProvider;
    this.connectToServiceUseCaseProvider = connectToServiceUseCaseProvider;
    this.requestTransactionUseCaseProvider = requestTransactionUseCaseProvider;
    this.getActiveBlockchainIdUseCaseProvider = getActiveBlockchainIdUseCaseProvider;
  }

  @Override
  public WebAppViewModel get() {
    // Java evaluates the arguments left to right, so the providers are asked in field order, and
    // one that throws stops construction before the later ones are asked. No result is cached, so
    // each call yields a new view model.
    return newInstance(loadMiniAppManifestUseCaseProvider.get(), connectToServiceUseCaseProvider.get(), requestTransactionUseCaseProvider.get(), getActiveBlockchainIdUseCaseProvider.get());
  }

  public static WebAppViewModel_Factory create(
      Provider<LoadMiniAppManifestUseCase> loadMiniAppManifestUseCaseProvider,
      Provider<ConnectToServiceUseCase> connectToServiceUseCaseProvider,
      Provider<RequestTransactionUseCase> requestTransactionUseCaseProvider,
      Provider<GetActiveBlockchainIdFromWebAppServiceUseCase> getActiveBlockchainIdUseCaseProvider) {
    // Takes the providers in the same order as the constructor and only stores them.
    return new WebAppViewModel_Factory(loadMiniAppManifestUseCaseProvider, connectToServiceUseCaseProvider, requestTransactionUseCaseProvider, getActiveBlockchainIdUseCaseProvider);
  }

  public static WebAppViewModel newInstance(LoadMiniAppManifestUseCase loadMiniAppManifestUseCase,
      ConnectToServiceUseCase connectToServiceUseCase,
      RequestTransactionUseCase requestTransactionUseCase,
      GetActiveBlockchainIdFromWebAppServiceUseCase getActiveBlockchainIdUseCase) {
    // Parameter order mirrors the WebAppViewModel constructor, so callers holding resolved use
    // cases can build the view model without any provider.
    return new WebAppViewModel(loadMiniAppManifestUseCase, connectToServiceUseCase, requestTransactionUseCase, getActiveBlockchainIdUseCase);
  }
}
