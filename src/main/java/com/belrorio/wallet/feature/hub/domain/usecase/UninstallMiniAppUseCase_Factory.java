/*
 * Creates UninstallMiniAppUseCase from a MiniAppFileManager provider and a MiniAppScanner
 * provider. Unlike the install factory, it takes no HubServerApi, so building this use case never
 * requires the hub API.
 */
package com.belrorio.wallet.feature.hub.domain.usecase;

import com.belrorio.wallet.feature.miniapp.common.data.common.MiniAppFileManager;
import com.belrorio.wallet.feature.miniapp.common.data.common.MiniAppScanner;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UninstallMiniAppUseCase_Factory implements Factory<UninstallMiniAppUseCase> {
  private final Provider<MiniAppFileManager> fileManagerProvider;

  private final Provider<MiniAppScanner> scannerProvider;

  public UninstallMiniAppUseCase_Factory(Provider<MiniAppFileManager> fileManagerProvider,
      Provider<MiniAppScanner> scannerProvider) {
    this.fileManagerProvider = fileManagerProvider;
    this.scannerProvider = scannerProvider;
  }

  @Override
  public UninstallMiniAppUseCase get() {
    // The file manager is resolved first, then the scanner. Every call constructs a new
    // UninstallMiniAppUseCase from whatever those providers return.
    return newInstance(fileManagerProvider.get(), scannerProvider.get());
  }

  public static UninstallMiniAppUseCase_Factory create(
      Provider<MiniAppFileManager> fileManagerProvider,
      Provider<MiniAppScanner> scannerProvider) {
    return new UninstallMiniAppUseCase_Factory(fileManagerProvider, scannerProvider);
  }

  /**
   * This overload is for callers already holding both dependencies. It calls the use case's
   * constructor directly, with file manager and scanner in that order.
   */
  public static UninstallMiniAppUseCase newInstance(MiniAppFileManager fileManager,
      MiniAppScanner scanner) {
    return new UninstallMiniAppUseCase(fileManager, scanner);
  }
}
