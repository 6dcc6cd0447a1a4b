/*
 * Builds MainViewModel instances for Dagger from eight use-case providers: installed mini-apps,
 * initialization and its state, the blockchain service, switching, the active blockchain, and app
 * changes. The providers are stored at construction. get pulls one value from each provider and
 * passes them to newInstance, which calls the MainViewModel constructor. create is a static
 * wrapper around the constructor. The constructor, create, get and newInstance all use the same
 * argument order. Each parameter has a distinct type, so a reordering shows up as a compile error
 * rather than a silent swap.
 */
package com.belrorio.wallet.feature.main.ui;

import com.belrorio.wallet.feature.miniapp.common.domain.usecase.CheckInitializationStateUseCase;
import com.belrorio.wallet.feature.miniapp.common.domain.usecase.GetActiveBlockchainUseCase;
import com.belrorio.wallet.feature.miniapp.common.domain.usecase.GetInstalledMiniAppsUseCase;
import com.belrorio.wallet.feature.miniapp.common.domain.usecase.InitializeMiniAppsUseCase;
import com.belrorio.wallet.feature.miniapp.common.domain.usecase.ObserveAppChangesUseCase;
import com.belrorio.wallet.feature.miniapp.common.domain.usecase.ObserveBlockchainServiceUseCase;
import com.belrorio.wallet.feature.miniapp.common.domain.usecase.SetActiveBlockchainUseCase;
import com.belrorio.wallet.feature.miniapp.common.domain.usecase.SwitchBlockchainUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainViewModel_Factory implements Factory<MainViewModel> {
  /**
   * Fields are final and set only in the constructor, so the factory's providers cannot change
   * after it is built.
   */
  private final Provider<GetInstalledMiniAppsUseCase> getInstalledMiniAppsUseCaseProvider;

  private final Provider<InitializeMiniAppsUseCase> initializeMiniAppsUseCaseProvider;

  private final Provider<CheckInitializationStateUseCase> checkInitializationStateUseCaseProvider;

  private final Provider<ObserveBlockchainServiceUseCase> observeBlockchainServiceUseCaseProvider;

  private final Provider<SwitchBlockchainUseCase> switchBlockchainUseCaseProvider;

  private final Provider<GetActiveBlockchainUseCase> getActiveBlockchainUseCaseProvider;

  private final Provider<SetActiveBlockchainUseCase> setActiveBlockchainUseCaseProvider;

  private final Provider<ObserveAppChangesUseCase> observeAppChangesUseCaseProvider;

  /**
   * Takes the providers in the same order as the fields. Nothing is resolved here, so building the
   * factory creates no use case.
   */
  public MainViewModel_Factory(
      Provider<GetInstalledMiniAppsUseCase> getInstalledMiniAppsUseCaseProvider,
      Provider<InitializeMiniAppsUseCase> initializeMiniAppsUseCaseProvider,
      Provider<CheckInitializationStateUseCase> checkInitializationStateUseCaseProvider,
      Provider<ObserveBlockchainServiceUseCase> observeBlockchainServiceUseCaseProvider,
      Provider<SwitchBlockchainUseCase> switchBlockchainUseCaseProvider,
      Provider<GetActiveBlockchainUseCase> getActiveBlockchainUseCaseProvider,
      Provider<SetActiveBlockchainUseCase> setActiveBlockchainUseCaseProvider,
      Provider<ObserveAppChangesUseCase> observeAppChangesUseCaseProvider) {
    this.getInstalledMiniAppsUseCaseProvider = getInstalledMiniAppsUseCaseProvider;
    this.initializeMiniAppsUseCaseProvider = initializeMiniAppsUseCaseProvider;
    this.checkInitializationStateUseCaseProvider = checkInitializationStateUseCaseProvider;
    this.observeBlockchainServiceUseCaseProvider = observeBlockchainServiceUseCaseProvider;
    this.switchBlockchainUseCaseProvider = switchBlockchainUseCaseProvider;
    this.getActiveBlockchainUseCaseProvider = getActiveBlockchainUseCaseProvider;
    this.setActiveBlockchainUseCaseProvider = setActiveBlockchainUseCaseProvider;
    this.observeAppChangesUseCaseProvider = observeAppChangesUseCaseProvider;
  }

  @Override
  public MainViewModel get() {
    // The eight provider get calls run left to right, from installed mini-apps to app changes,
    // before the constructor runs; if any provider throws, no view model is created. Each call
    // returns a separate view model, but whether the use cases behind them are shared depends on
    // how the providers are scoped.
    return newInstance(getInstalledMiniAppsUseCaseProvider.get(), initializeMiniAppsUseCaseProvider.get(), checkInitializationStateUseCaseProvider.get(), observeBlockchainServiceUseCaseProvider.get(), switchBlockchainUseCaseProvider.get(), getActiveBlockchainUseCaseProvider.get(), setActiveBlockchainUseCaseProvider.get(), observeAppChangesUseCaseProvider.get());
  }

  /**
   * Same as calling the constructor, with the same argument order, as a static entry point.
   */
  public static MainViewModel_Factory create(
      Provider<GetInstalledMiniAppsUseCase> getInstalledMiniAppsUseCaseProvider,
      Provider<InitializeMiniAppsUseCase> initializeMiniAppsUseCaseProvider,
      Provider<CheckInitializationStateUseCase> checkInitializationStateUseCaseProvider,
      Provider<ObserveBlockchainServiceUseCase> observeBlockchainServiceUseCaseProvider,
      Provider<SwitchBlockchainUseCase> switchBlockchainUseCaseProvider,
      Provider<GetActiveBlockchainUseCase> getActiveBlockchainUseCaseProvider,
      Provider<SetActiveBlockchainUseCase> setActiveBlockchainUseCaseProvider,
      Provider<ObserveAppChangesUseCase> observeAppChangesUseCaseProvider) {
    return new MainViewModel_Factory(getInstalledMiniAppsUseCaseProvider, initializeMiniAppsUseCaseProvider, checkInitializationStateUseCaseProvider, observeBlockchainServiceUseCaseProvider, switchBlockchainUseCaseProvider, getActiveBlockchainUseCaseProvider, setActiveBlockchainUseCaseProvider, observeAppChangesUseCaseProvider);
  }

  /**
   * Builds the view model from use cases the caller already holds, without providers. This is the
   * only place in this factory that calls the MainViewModel constructor.
   */
  public static MainViewModel newInstance(GetInstalledMiniAppsUseCase getInstalledMiniAppsUseCase,
      InitializeMiniAppsUseCase initializeMiniAppsUseCase,
      CheckInitializationStateUseCase checkInitializationStateUseCase,
      ObserveBlockchainServiceUseCase observeBlockchainServiceUseCase,
      SwitchBlockchainUseCase switchBlockchainUseCase,
      GetActiveBlockchainUseCase getActiveBlockchainUseCase,
      SetActiveBlockchainUseCase setActiveBlockchainUseCase,
      ObserveAppChangesUseCase observeAppChangesUseCase) {
    return new MainViewModel(getInstalledMiniAppsUseCase, initializeMiniAppsUseCase, checkInitializationStateUseCase, observeBlockchainServiceUseCase, switchBlockchainUseCase, getActiveBlockchainUseCase, setActiveBlockchainUseCase, observeAppChangesUseCase);
  }
}
