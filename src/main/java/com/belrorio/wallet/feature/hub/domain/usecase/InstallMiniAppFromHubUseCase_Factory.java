/*
 * Creates InstallMiniAppFromHubUseCase from three providers: the hub server API, the mini-app file
 * manager and the mini-app scanner. They are stored by the constructor or create, and resolved
 * together only when get() runs.
 */
package com.belrorio.wallet.feature.hub.domain.usecase;

import com.belrorio.wallet.feature.hub.remote.api.HubServerApi;
import com.belrorio.wallet.feature.miniapp.common.data.common.MiniAppFileManager;
import com.belrorio.wallet.feature.miniapp.common.data.common.MiniAppScanner;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InstallMiniAppFromHubUseCase_Factory implements Factory<InstallMiniAppFromHubUseCase> {
  private final Provider<HubServerApi> hubApiProvider;

  private final Provider<MiniAppFileManager> fileManagerProvider;

  private final Provider<MiniAppScanner> scannerProvider;

  public InstallMiniAppFromHubUseCase_Factory(Provider<HubServerApi> hubApiProvider,
      Provider<MiniAppFileManager> fileManagerProvider,
      Provider<MiniAppScanner> scannerProvider) {
    // The three assignments keep the providers unresolved. Building this factory does not contact
    // the hub API or touch the file manager.
    this.hubApiProvider = hubApiProvider;
    this.fileManagerProvider = fileManagerProvider;
    this.scannerProvider = scannerProvider;
  }

  @Override
  public InstallMiniAppFromHubUseCase get() {
    // Providers are resolved in the order API, file manager, scanner, and their results are passed
    // to newInstance. Each call yields a fresh use case. An exception from any provider aborts
    // creation.
    return newInstance(hubApiProvider.get(), fileManagerProvider.get(), scannerProvider.get());
  }

  public static InstallMiniAppFromHubUseCase_Factory create(Provider<HubServerApi> hubApiProvider,
      Provider<MiniAppFileManager> fileManagerProvider,
      Provider<MiniAppScanner> scannerProvider) {
    return new InstallMiniAppFromHubUseCase_Factory(hubApiProvider, fileManagerProvider, scannerProvider);
  }

  /**
   * This method passes the three dependencies to the use case's constructor unchanged. Direct
   * callers must supply them in the same order.
   */
  public static InstallMiniAppFromHubUseCase newInstance(HubServerApi hubApi,
      MiniAppFileManager fileManager, MiniAppScanner scanner) {
    return new InstallMiniAppFromHubUseCase(hubApi, fileManager, scanner);
  }
}
