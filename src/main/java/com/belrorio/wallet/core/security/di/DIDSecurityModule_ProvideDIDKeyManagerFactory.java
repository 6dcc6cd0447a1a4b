/*
 * Supplies a DIDKeyManager by calling the provide method on the DIDSecurityModule singleton with a
 * Context. get() fetches the Context on each call and sends it through provideDIDKeyManager, which
 * applies the same null check as the static path.
 */
package com.belrorio.wallet.core.security.di;

import android.content.Context;

import com.belrorio.wallet.core.security.keystore.DIDKeyManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DIDSecurityModule_ProvideDIDKeyManagerFactory implements Factory<DIDKeyManager> {
  private final Provider<Context> contextProvider;

  public DIDSecurityModule_ProvideDIDKeyManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DIDKeyManager get() {
    return provideDIDKeyManager(contextProvider.get());
  }

  public static DIDSecurityModule_ProvideDIDKeyManagerFactory create(
      Provider<Context> contextProvider) {
    return new DIDSecurityModule_ProvideDIDKeyManagerFactory(contextProvider);
  }

  public static DIDKeyManager provideDIDKeyManager(Context context) {
    // checkNotNullFromProvides turns a null result from the module method into an exception at
    // provision time, so injection never receives a null key manager.
    return Preconditions.checkNotNullFromProvides(DIDSecurityModule.INSTANCE.provideDIDKeyManager(context));
  }
}
