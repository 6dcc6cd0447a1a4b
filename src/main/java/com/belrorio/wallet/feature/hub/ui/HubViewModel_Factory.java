/*
 * Builds HubViewModel instances for Dagger from three use-case providers. The providers are stored
 * once, at construction. Each get call pulls one value from every provider, in the order listing,
 * install, uninstall, and passes them to newInstance, which calls the HubViewModel constructor
 * directly. create is a static shortcut for the constructor.
 */
package com.belrorio.wallet.feature.hub.ui;

import com.belrorio.wallet.feature.hub.domain.usecase.GetHubMiniAppsUseCase;
import com.belrorio.wallet.feature.hub.domain.usecase.InstallMiniAppFromHubUseCase;
import com.belrorio.wallet.feature.hub.domain.usecase.UninstallMiniAppUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HubViewModel_Factory implements Factory<HubViewModel> {
  private final Provider<GetHubMiniAppsUseCase> getHubMiniAppsUseCaseProvider;

  private final Provider<InstallMiniAppFromHubUseCase> installMiniAppFromHubUseCaseProvider;

  private final Provider<UninstallMiniAppUseCase> uninstallMiniAppUseCaseProvider;

  public HubViewModel_Factory(Provider<GetHubMiniAppsUseCase> getHubMiniAppsUseCaseProvider,
      Provider<InstallMiniAppFromHubUseCase> installMiniAppFromHubUseCaseProvider,
      Provider<UninstallMiniAppUseCase> uninstallMiniAppUseCaseProvider) {
    this.getHubMiniAppsUseCaseProvider = getHubMiniAppsUseCaseProvider;
    this.installMiniAppFromHubUseCaseProvider = installMiniAppFromHubUseCaseProvider;
    this.uninstallMiniAppUseCaseProvider = uninstallMiniAppUseCaseProvider;
  }

  @Override
  public HubViewModel get() {
    // Each call asks the providers again, so whether two view models share a use case depends on
    // how those providers are scoped, not on this factory.
    return newInstance(getHubMiniAppsUseCaseProvider.get(), installMiniAppFromHubUseCaseProvider.get(), uninstallMiniAppUseCaseProvider.get());
  }

  public static HubViewModel_Factory create(
      Provider<GetHubMiniAppsUseCase> getHubMiniAppsUseCaseProvider,
      Provider<InstallMiniAppFromHubUseCase> installMiniAppFromHubUseCaseProvider,
      Provider<UninstallMiniAppUseCase> uninstallMiniAppUseCaseProvider) {
    return new HubViewModel_Factory(getHubMiniAppsUseCaseProvider, installMiniAppFromHubUseCaseProvider, uninstallMiniAppUseCaseProvider);
  }

  /**
   * Builds the view model from use cases the caller already holds, without providers; the argument
   * order must match the HubViewModel constructor.
   */
  public static HubViewModel newInstance(GetHubMiniAppsUseCase getHubMiniAppsUseCase,
      InstallMiniAppFromHubUseCase installMiniAppFromHubUseCase,
      UninstallMiniAppUseCase uninstallMiniAppUseCase) {
    return new HubViewModel(getHubMiniAppsUseCase, installMiniAppFromHubUseCase, uninstallMiniAppUseCase);
  }
}
