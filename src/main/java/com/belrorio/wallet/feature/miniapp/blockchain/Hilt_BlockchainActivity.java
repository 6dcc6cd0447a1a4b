/*
 * Base activity that builds an activity component manager from itself, uses it to inject
 * BlockchainActivity's fields as creation starts, and hands the same manager to Hilt through
 * componentManager and generatedComponent. The view model factory it returns routes lookups
 * through Hilt and keeps the superclass factory as fallback.
 */
package com.belrorio.wallet.feature.miniapp.blockchain;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Written by hand in place of Hilt's generated base: injects BlockchainActivity and gives hiltViewModel() its factory.
 */
public abstract class Hilt_BlockchainActivity extends ComponentActivity implements GeneratedComponentManagerHolder {
  /**
   * One manager per activity instance, shared by injection and factory lookup.
   */
  private final ActivityComponentManager componentManager = new ActivityComponentManager(this);

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    ((BlockchainActivity_GeneratedInjector) generatedComponent()).injectBlockchainActivity((BlockchainActivity) this);
    // Injection runs before super.onCreate, so injected fields are already set during the
    // superclass's creation work.
    super.onCreate(savedInstanceState);
  }

  @Override
  public final ActivityComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager.generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the platform's default factory; view models Hilt does not know are still created by
    // that delegate.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
