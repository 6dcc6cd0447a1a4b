/*
 * Base class for the app's Application that owns the app-wide dependency component and injects the
 * application into it. The component is built from a supplier that receives an
 * ApplicationContextModule wrapping this application. Both accessors hand out that one manager and
 * component, and onCreate injects before the platform's own start-up runs.
 */
package com.belrorio.wallet;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Written by hand in place of Hilt's generated base: builds the component and injects the application.
 */
public abstract class Hilt_BusanWalletApplication extends Application implements GeneratedComponentManagerHolder {
  /**
   * ApplicationComponentManager calls the supplier when generatedComponent() is first called and
   * keeps that one component for the rest of the process.
   */
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(
      () -> DaggerBusanWalletApplication_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(this))
          .build());

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager.generatedComponent();
  }

  @Override
  public void onCreate() {
    ((BusanWalletApplication_GeneratedInjector) generatedComponent())
        .injectBusanWalletApplication((BusanWalletApplication) this);
    super.onCreate();
  }
}
