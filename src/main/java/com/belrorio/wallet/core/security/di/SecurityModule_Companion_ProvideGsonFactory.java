/*
 * Supplies Gson from the provideGson method on SecurityModule's companion object. The factory has
 * no inputs, so create() returns one shared instance held in a holder class instead of allocating
 * a new factory.
 */
package com.belrorio.wallet.core.security.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SecurityModule_Companion_ProvideGsonFactory implements Factory<Gson> {
  @Override
  public Gson get() {
    return provideGson();
  }

  public static SecurityModule_Companion_ProvideGsonFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Gson provideGson() {
    return Preconditions.checkNotNullFromProvides(SecurityModule.Companion.provideGson());
  }

  /**
   * The JVM initialises this holder class on first use, so the single factory is created lazily
   * and safely under class-initialisation locking.
   */
  private static final class InstanceHolder {
    private static final SecurityModule_Companion_ProvideGsonFactory INSTANCE = new SecurityModule_Companion_ProvideGsonFactory();
  }
}
