/*
 * Dagger factory for PasswordManager, which takes no dependencies. create() returns one shared
 * factory and each get() constructs a new PasswordManager.
 */
package com.belrorio.wallet.feature.auth.domain;

import dagger.internal.Factory;

public final class PasswordManager_Factory implements Factory<PasswordManager> {
  @Override
  public PasswordManager get() {
    return newInstance();
  }

  public static PasswordManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PasswordManager newInstance() {
    return new PasswordManager();
  }

  /**
   * Holder-class idiom: the factory instance is built on first access and never again.
   */
  private static final class InstanceHolder {
    private static final PasswordManager_Factory INSTANCE = new PasswordManager_Factory();
  }
}
