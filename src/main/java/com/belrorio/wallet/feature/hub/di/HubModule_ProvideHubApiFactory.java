/*
 * Supplies the HubServerApi by delegating to the shared HubModule INSTANCE. A single factory
 * object is served through a lazily initialized holder class.
 */
package com.belrorio.wallet.feature.hub.di;

import com.belrorio.wallet.feature.hub.remote.api.HubServerApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HubModule_ProvideHubApiFactory implements Factory<HubServerApi> {
  @Override
  public HubServerApi get() {
    return provideHubApi();
  }

  public static HubModule_ProvideHubApiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HubServerApi provideHubApi() {
    // checkNotNullFromProvides throws if HubModule returns null. This means callers of get() never
    // receive a null HubServerApi.
    return Preconditions.checkNotNullFromProvides(HubModule.INSTANCE.provideHubApi());
  }

  private static final class InstanceHolder {
    private static final HubModule_ProvideHubApiFactory INSTANCE = new HubModule_ProvideHubApiFactory();
  }
}
