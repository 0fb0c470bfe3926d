/*
 * Builds the AppLifecycleObserver binding from five collaborators: the app launch state
 * repository, the provider prefs manager, the local event broadcast source, the shake handler and
 * the user credential store. get() resolves each one from its provider and passes them, in field
 * order, to ProviderCoreModule.Companion.provideAppLifecycleObserver. That module method decides
 * how the observer uses them. The factory keeps no result, so each get() returns whatever the
 * module method produces for those inputs.
 */
package com.syverix.provider.common.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.syverix.coredomain.event.LocalEventBroadcastSource;
import com.syverix.coreui.app.AppLaunchStateRepository;
import com.syverix.networking.auth.store.UserCredentialStore;
import com.syverix.provider.app.AppLifecycleObserver;
import com.syverix.provider.app.ProviderPrefsManager;
import com.syverix.provider.dev.ShakeHandler;

import javax.inject.Provider;

public final class ProviderCoreModule_Companion_ProvideAppLifecycleObserverFactory implements Factory<AppLifecycleObserver> {
  private Provider<AppLaunchStateRepository> appLaunchStateRepositoryProvider;

  private Provider<ProviderPrefsManager> providerPrefsManagerProvider;

  private Provider<LocalEventBroadcastSource> localEventBroadcastSourceProvider;

  private Provider<ShakeHandler> shakeHandlerProvider;

  /**
   * Named credentialStoreProvider, but it supplies the UserCredentialStore, which is the last
   * argument of the module call.
   */
  private Provider<UserCredentialStore> credentialStoreProvider;

  public ProviderCoreModule_Companion_ProvideAppLifecycleObserverFactory(Provider<AppLaunchStateRepository> appLaunchStateRepositoryProvider, Provider<ProviderPrefsManager> providerPrefsManagerProvider, Provider<LocalEventBroadcastSource> localEventBroadcastSourceProvider, Provider<ShakeHandler> shakeHandlerProvider, Provider<UserCredentialStore> credentialStoreProvider) {
    this.appLaunchStateRepositoryProvider = appLaunchStateRepositoryProvider;
    this.providerPrefsManagerProvider = providerPrefsManagerProvider;
    this.localEventBroadcastSourceProvider = localEventBroadcastSourceProvider;
    this.shakeHandlerProvider = shakeHandlerProvider;
    this.credentialStoreProvider = credentialStoreProvider;
  }

  /**
   * All five providers are queried on every call, in field order. If any of them throws, creation
   * stops before the module method runs.
   */
  @Override
  public AppLifecycleObserver get() {
    return provideAppLifecycleObserver(appLaunchStateRepositoryProvider.get(), providerPrefsManagerProvider.get(), localEventBroadcastSourceProvider.get(), shakeHandlerProvider.get(), credentialStoreProvider.get());
  }

  public static AppLifecycleObserver provideAppLifecycleObserver(
      AppLaunchStateRepository appLaunchStateRepository, ProviderPrefsManager providerPrefsManager,
      LocalEventBroadcastSource localEventBroadcastSource, ShakeHandler shakeHandler,
      UserCredentialStore userCredentialStore) {
    // A null observer fails fast here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(ProviderCoreModule.Companion.provideAppLifecycleObserver(appLaunchStateRepository, providerPrefsManager, localEventBroadcastSource, shakeHandler, userCredentialStore));
  }
}
