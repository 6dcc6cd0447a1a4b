/*
 * Fills the injectable field of an already constructed BlockchainService, setting its fileManager
 * from a MiniAppFileManager provider when injectMembers() runs.
 */
package com.belrorio.wallet.feature.miniapp.blockchain.service;

import com.belrorio.wallet.feature.miniapp.common.data.common.MiniAppFileManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BlockchainService_MembersInjector implements MembersInjector<BlockchainService> {
  private final Provider<MiniAppFileManager> fileManagerProvider;

  public BlockchainService_MembersInjector(Provider<MiniAppFileManager> fileManagerProvider) {
    this.fileManagerProvider = fileManagerProvider;
  }

  public static MembersInjector<BlockchainService> create(
      Provider<MiniAppFileManager> fileManagerProvider) {
    return new BlockchainService_MembersInjector(fileManagerProvider);
  }

  @Override
  public void injectMembers(BlockchainService instance) {
    // The provider is queried here, at injection time, and not when the injector is created.
    injectFileManager(instance, fileManagerProvider.get());
  }

  public static void injectFileManager(BlockchainService instance,
      MiniAppFileManager fileManager) {
    // Writes the field directly, so BlockchainService must keep fileManager visible within this
    // package.
    instance.fileManager = fileManager;
  }
}
