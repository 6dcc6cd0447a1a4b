/*
 * Fills BlockchainActivity's fileManager field from a MiniAppFileManager provider. injectMembers
 * pulls one value from the provider per call and hands it to the static injectFileManager, which
 * writes the field directly. A caller that already holds a file manager can call injectFileManager
 * itself.
 */
package com.belrorio.wallet.feature.miniapp.blockchain;

import com.belrorio.wallet.feature.miniapp.common.data.common.MiniAppFileManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BlockchainActivity_MembersInjector implements MembersInjector<BlockchainActivity> {
  private final Provider<MiniAppFileManager> fileManagerProvider;

  public BlockchainActivity_MembersInjector(Provider<MiniAppFileManager> fileManagerProvider) {
    this.fileManagerProvider = fileManagerProvider;
  }

  public static MembersInjector<BlockchainActivity> create(
      Provider<MiniAppFileManager> fileManagerProvider) {
    return new BlockchainActivity_MembersInjector(fileManagerProvider);
  }

  @Override
  public void injectMembers(BlockchainActivity instance) {
    injectFileManager(instance, fileManagerProvider.get());
  }

  public static void injectFileManager(BlockchainActivity instance,
      MiniAppFileManager fileManager) {
    // This is a direct field write, so fileManager must stay visible to this package and cannot be
    // private.
    instance.fileManager = fileManager;
  }
}
