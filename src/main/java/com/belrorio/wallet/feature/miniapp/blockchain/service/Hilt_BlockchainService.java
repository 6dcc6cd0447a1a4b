/*
 * Service base that builds a service component manager from itself and injects BlockchainService's
 * fields during onCreate, then exposes that manager to Hilt through componentManager and
 * generatedComponent.
 */
package com.belrorio.wallet.feature.miniapp.blockchain.service;

import android.app.Service;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Written by hand in place of Hilt's generated base: injects BlockchainService when it is created.
 */
public abstract class Hilt_BlockchainService extends Service implements GeneratedComponentManagerHolder {
  private final ServiceComponentManager componentManager = new ServiceComponentManager(this);

  @Override
  public void onCreate() {
    ((BlockchainService_GeneratedInjector) generatedComponent()).injectBlockchainService((BlockchainService) this);
    // Injection precedes super.onCreate, and onCreate runs before any onBind, so fields such as
    // the file manager are set before clients call in.
    super.onCreate();
  }

  @Override
  public final ServiceComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager.generatedComponent();
  }
}
