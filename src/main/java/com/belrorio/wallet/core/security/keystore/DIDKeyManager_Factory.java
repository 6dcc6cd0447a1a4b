/*
 * Dagger factory that builds a DIDKeyManager directly from a Context through its constructor.
 * get() fetches the Context at call time and newInstance creates a new manager, so each call
 * yields a separate instance.
 */
package com.belrorio.wallet.core.security.keystore;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DIDKeyManager_Factory implements Factory<DIDKeyManager> {
  private final Provider<Context> contextProvider;

  public DIDKeyManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DIDKeyManager get() {
    return newInstance(contextProvider.get());
  }

  public static DIDKeyManager_Factory create(Provider<Context> contextProvider) {
    return new DIDKeyManager_Factory(contextProvider);
  }

  public static DIDKeyManager newInstance(Context context) {
    return new DIDKeyManager(context);
  }
}
