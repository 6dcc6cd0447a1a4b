/*
 * Creates GetHubMiniAppsUseCase from a HubServerApi provider and a MiniAppScanner provider. Both
 * providers are stored at construction and resolved only in get(), which forwards them to
 * newInstance.
 */
package com.belrorio.wallet.feature.hub.domain.usecase;

import com.belrorio.wallet.feature.hub.remote.api.HubServerApi;
import com.belrorio.wallet.feature.miniapp.common.data.common.MiniAppScanner;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetHubMiniAppsUseCase_Factory implements Factory<GetHubMiniAppsUseCase> {
  private final Provider<HubServerApi> hubApiProvider;

  private final Provider<MiniAppScanner> scannerProvider;

  public GetHubMiniAppsUseCase_Factory(Provider<HubServerApi> hubApiProvider,
      Provider<MiniAppScanner> scannerProvider) {
    this.hubApiProvider = hubApiProvider;
    this.scannerProvider = scannerProvider;
  }

  @Override
  public GetHubMiniAppsUseCase get() {
    // The hub API provider is resolved before the scanner provider. Every call constructs a new
    // use case.
    return newInstance(hubApiProvider.get(), scannerProvider.get());
  }

  public static GetHubMiniAppsUseCase_Factory create(Provider<HubServerApi> hubApiProvider,
      Provider<MiniAppScanner> scannerProvider) {
    return new GetHubMiniAppsUseCase_Factory(hubApiProvider, scannerProvider);
  }

  /**
   * This overload is for callers that already hold both dependencies. It passes them straight to
   * the use case's constructor in the same order.
   */
  public static GetHubMiniAppsUseCase newInstance(HubServerApi hubApi, MiniAppScanner scanner) {
    return new GetHubMiniAppsUseCase(hubApi, scanner);
  }
}
