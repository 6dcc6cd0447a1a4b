/*
 * Sets the fileManager field of a WebAppActivity to a MiniAppFileManager taken from a Dagger
 * Provider, either through injectMembers or through the static injectFileManager.
 */
package com.belrorio.wallet.feature.miniapp.webapp;

import com.belrorio.wallet.feature.miniapp.common.data.common.MiniAppFileManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebAppActivity_MembersInjector implements MembersInjector<WebAppActivity> {
  private final Provider<MiniAppFileManager> fileManagerProvider;

  public WebAppActivity_MembersInjector(Provider<MiniAppFileManager> fileManagerProvider) {
    this.fileManagerProvider = fileManagerProvider;
  }

  public static MembersInjector<WebAppActivity> create(
      Provider<MiniAppFileManager> fileManagerProvider) {
    return new WebAppActivity_MembersInjector(fileManagerProvider);
  }

  @Override
  public void injectMembers(WebAppActivity instance) {
    // Asks the provider for a value on every call rather than caching one here.
    injectFileManager(instance, fileManagerProvider.get());
  }

  public static void injectFileManager(WebAppActivity instance, MiniAppFileManager fileManager) {
    // Assigns the field directly, so fileManager cannot be private in WebAppActivity.
    instance.fileManager = fileManager;
  }
}
