/*
 * Supplies a MiniAppDataStore by calling the provide method on the DataModule singleton instead of
 * a constructor. get() fetches the Context on each call and routes it through
 * provideMiniAppDataStore, so both paths apply the same null check.
 */
package com.belrorio.wallet.core.data.di;

import android.content.Context;

import com.belrorio.wallet.core.data.datastore.MiniAppDataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideMiniAppDataStoreFactory implements Factory<MiniAppDataStore> {
  private final Provider<Context> contextProvider;

  public DataModule_ProvideMiniAppDataStoreFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MiniAppDataStore get() {
    return provideMiniAppDataStore(contextProvider.get());
  }

  public static DataModule_ProvideMiniAppDataStoreFactory create(Provider<Context> contextProvider) {
    return new DataModule_ProvideMiniAppDataStoreFactory(contextProvider);
  }

  public static MiniAppDataStore provideMiniAppDataStore(Context context) {
    // checkNotNullFromProvides throws if the module method returns null, so a bad binding fails
    // here instead of injecting null.
    return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideMiniAppDataStore(context));
  }
}
