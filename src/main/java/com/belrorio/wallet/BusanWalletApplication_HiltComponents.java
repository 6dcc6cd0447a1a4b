/*
 * Lays out the Dagger/Hilt component tree for the wallet app, with SingletonC as the root and the
 * other classes as nested subcomponents. Each builder module below registers one subcomponent with
 * the component that installs it and binds that subcomponent's Builder to the matching Hilt
 * builder interface. The tree runs: SingletonC parents ActivityRetainedC and ServiceC;
 * ActivityRetainedC parents ActivityC and ViewModelC; ActivityC parents FragmentC and ViewC;
 * FragmentC parents ViewWithFragmentC. A child sees every binding of its ancestors, so a module
 * listed high in the tree is visible to everything below it. Hilt's component managers reach each
 * Builder through the entry-point interfaces that the parent component implements.
 */
package com.belrorio.wallet;

import com.belrorio.wallet.core.data.di.DataModule;
import com.belrorio.wallet.core.security.di.DIDSecurityModule;
import com.belrorio.wallet.core.security.di.SecurityModule;
import com.belrorio.wallet.feature.auth.di.AuthModule;
import com.belrorio.wallet.feature.auth.ui.login.LoginViewModel_HiltModules;
import com.belrorio.wallet.feature.auth.ui.setup.SetupPasswordViewModel_HiltModules;
import com.belrorio.wallet.feature.browser.di.BrowserModule;
import com.belrorio.wallet.feature.browser.ui.BrowserViewModel_HiltModules;
import com.belrorio.wallet.feature.hub.di.HubModule;
import com.belrorio.wallet.feature.hub.ui.HubViewModel_HiltModules;
import com.belrorio.wallet.feature.main.ui.MainViewModel_HiltModules;
import com.belrorio.wallet.feature.miniapp.blockchain.BlockchainActivity_GeneratedInjector;
import com.belrorio.wallet.feature.miniapp.blockchain.service.BlockchainService_GeneratedInjector;
import com.belrorio.wallet.feature.miniapp.blockchain.ui.BlockchainViewModel_HiltModules;
import com.belrorio.wallet.feature.miniapp.common.bridge.service.MainBridgeService_GeneratedInjector;
import com.belrorio.wallet.feature.miniapp.common.di.MiniAppModule;
import com.belrorio.wallet.feature.miniapp.common.di.RepositoryModule;
import com.belrorio.wallet.feature.miniapp.webapp.WebAppActivity_GeneratedInjector;
import com.belrorio.wallet.feature.miniapp.webapp.ui.WebAppViewModel_HiltModules;
import com.belrorio.wallet.feature.settings.di.SettingsModule;
import com.belrorio.wallet.feature.settings.ui.SettingsViewModel_HiltModules;
import com.belrorio.wallet.ui.language.LanguageViewModel_HiltModules;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

public final class BusanWalletApplication_HiltComponents {
  /**
   * The constructor is private, so the class is only a namespace for the nested modules and
   * components and is never instantiated.
   */
  private BusanWalletApplication_HiltComponents() {
  }

  /**
   * FragmentC installs this module, so ViewWithFragmentC becomes a child of the fragment
   * component. ViewComponentManager then obtains its builder through the
   * ViewWithFragmentComponentBuilderEntryPoint on FragmentC.
   */
  @dagger.Module(
      subcomponents = BusanWalletApplication_HiltComponents.ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(
        BusanWalletApplication_HiltComponents.ViewWithFragmentC.Builder builder);
  }

  /**
   * ActivityC installs this module, which makes every fragment component a child of an activity
   * component and lets fragments use activity bindings.
   */
  @dagger.Module(
      subcomponents = BusanWalletApplication_HiltComponents.FragmentC.class
  )
  interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(BusanWalletApplication_HiltComponents.FragmentC.Builder builder);
  }

  /**
   * ActivityC also installs this module, so plain view components hang under the activity rather
   * than under a fragment.
   */
  @dagger.Module(
      subcomponents = BusanWalletApplication_HiltComponents.ViewC.class
  )
  interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(BusanWalletApplication_HiltComponents.ViewC.Builder builder);
  }

  /**
   * ActivityRetainedC installs this module, so ViewModelC sits under the retained component rather
   * than under ActivityC. That placement lets ViewModels see retained-scoped bindings, but they
   * cannot see activity-level ones.
   */
  @dagger.Module(
      subcomponents = BusanWalletApplication_HiltComponents.ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(
        BusanWalletApplication_HiltComponents.ViewModelC.Builder builder);
  }

  /**
   * ActivityRetainedC installs this module. ActivityComponentManager gets the builder through the
   * ActivityComponentBuilderEntryPoint that ActivityRetainedC implements.
   */
  @dagger.Module(
      subcomponents = BusanWalletApplication_HiltComponents.ActivityC.class
  )
  interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(BusanWalletApplication_HiltComponents.ActivityC.Builder builder);
  }

  /**
   * SingletonC installs this module. Its builder is fetched through the
   * ActivityRetainedComponentBuilderEntryPoint listed among SingletonC's interfaces.
   */
  @dagger.Module(
      subcomponents = BusanWalletApplication_HiltComponents.ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(
        BusanWalletApplication_HiltComponents.ActivityRetainedC.Builder builder);
  }

  /**
   * SingletonC installs this module, so services get application-wide bindings directly with no
   * activity layer in between. ServiceComponentManager reaches the builder via
   * ServiceComponentBuilderEntryPoint.
   */
  @dagger.Module(
      subcomponents = BusanWalletApplication_HiltComponents.ServiceC.class
  )
  interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(BusanWalletApplication_HiltComponents.ServiceC.Builder builder);
  }

  @Component(
      modules = {
          ApplicationContextModule.class,
          AuthModule.class,
          BrowserModule.class,
          BusanWalletApplication_HiltComponents.ActivityRetainedCBuilderModule.class,
          BusanWalletApplication_HiltComponents.ServiceCBuilderModule.class,
          DIDSecurityModule.class,
          DataModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          HubModule.class,
          MiniAppModule.class,
          RepositoryModule.class,
          SecurityModule.class,
          SettingsModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements BusanWalletApplication_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Each BindsModule here pairs with a KeyModule of the same ViewModel in ActivityRetainedC; both
   * lists currently name the same nine ViewModels. Adding a ViewModel means adding it to both
   * lists. HiltViewModelFactory reads the bound ViewModels through ViewModelFactoriesEntryPoint,
   * and HiltWrapper_HiltViewModelFactory_ViewModelModule supplies the factory's own support
   * bindings.
   */
  @Subcomponent(
      modules = {
          BlockchainViewModel_HiltModules.BindsModule.class,
          BrowserViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          HubViewModel_HiltModules.BindsModule.class,
          LanguageViewModel_HiltModules.BindsModule.class,
          LoginViewModel_HiltModules.BindsModule.class,
          MainViewModel_HiltModules.BindsModule.class,
          SettingsViewModel_HiltModules.BindsModule.class,
          SetupPasswordViewModel_HiltModules.BindsModule.class,
          WebAppViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // This builder has no extra methods; everything is inherited from ViewModelComponentBuilder,
    // and ViewModelCBuilderModule exposes it under that type.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * MainActivity, BlockchainActivity and WebAppActivity are injected from this component through
   * their injector interfaces. An activity whose injector interface is not listed here cannot be
   * member-injected by Hilt. The two ViewModel-factory entry points connect activities to
   * HiltViewModelFactory, and the fragment and view builder entry points feed the managers that
   * create child components.
   */
  @Subcomponent(
      modules = {
          BusanWalletApplication_HiltComponents.FragmentCBuilderModule.class,
          BusanWalletApplication_HiltComponents.ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  public abstract static class ActivityC implements MainActivity_GeneratedInjector,
      BlockchainActivity_GeneratedInjector,
      WebAppActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // This builder adds nothing of its own to ActivityComponentBuilder; ActivityCBuilderModule
    // exposes it under that type.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          BlockchainViewModel_HiltModules.KeyModule.class,
          BrowserViewModel_HiltModules.KeyModule.class,
          BusanWalletApplication_HiltComponents.ActivityCBuilderModule.class,
          BusanWalletApplication_HiltComponents.ViewModelCBuilderModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_SavedStateHandleModule.class,
          HubViewModel_HiltModules.KeyModule.class,
          LanguageViewModel_HiltModules.KeyModule.class,
          LoginViewModel_HiltModules.KeyModule.class,
          MainViewModel_HiltModules.KeyModule.class,
          SettingsViewModel_HiltModules.KeyModule.class,
          SetupPasswordViewModel_HiltModules.KeyModule.class,
          WebAppViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // This builder adds nothing to ActivityRetainedComponentBuilder;
    // ActivityRetainedCBuilderModule exposes it under that type.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * ServiceC installs no modules, so BlockchainService and MainBridgeService are injected only
   * from bindings inherited from SingletonC.
   */
  @Subcomponent
  public abstract static class ServiceC implements BlockchainService_GeneratedInjector,
      MainBridgeService_GeneratedInjector,
      ServiceComponent,
      GeneratedComponent {
    /**
     * This builder adds nothing to ServiceComponentBuilder; ServiceCBuilderModule exposes it under
     * that type.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * ViewWithFragmentC has no modules and no injector interfaces, so everything it serves comes
   * from FragmentC and the components above it.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * FragmentC implements no fragment injector interface, so no fragment is member-injected through
   * it. Its only module places ViewWithFragmentC below it in the tree.
   */
  @Subcomponent(
      modules = BusanWalletApplication_HiltComponents.ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * ViewC is a leaf with no modules; it inherits ActivityC's bindings because ViewCBuilderModule
   * is installed there.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }
}
