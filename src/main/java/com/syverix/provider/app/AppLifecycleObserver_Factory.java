/*
 * Builds AppLifecycleObserver instances from providers of five collaborators: launch-state
 * repository, prefs manager, local event source, shake handler and credential store. get asks each
 * provider for a value on every call and passes them to newInstance, which calls the constructor
 * directly. newInstance also serves callers that already hold the five objects.
 */
package com.syverix.provider.app;

import com.syverix.coredomain.event.LocalEventBroadcastSource;
import com.syverix.coreui.app.AppLaunchStateRepository;
import com.syverix.networking.auth.store.UserCredentialStore;
import com.syverix.provider.dev.ShakeHandler;

import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppLifecycleObserver_Factory implements Factory<AppLifecycleObserver> {
  private  Provider<AppLaunchStateRepository> appLaunchStateRepositoryProvider;

  private  Provider<ProviderPrefsManager> providerPrefsManagerProvider;

  private  Provider<LocalEventBroadcastSource> localEventBroadcastSourceProvider;

  private  Provider<ShakeHandler> shakeHandlerProvider;

  private  Provider<UserCredentialStore> credentialStoreProvider;

  // Keeps the providers as given; no value is fetched and nothing is checked for null until get
  // runs.
  public AppLifecycleObserver_Factory(
      Provider<AppLaunchStateRepository> appLaunchStateRepositoryProvider,
      Provider<ProviderPrefsManager> providerPrefsManagerProvider,
      Provider<LocalEventBroadcastSource> localEventBroadcastSourceProvider,
      Provider<ShakeHandler> shakeHandlerProvider,
      Provider<UserCredentialStore> credentialStoreProvider) {
    this.appLaunchStateRepositoryProvider = appLaunchStateRepositoryProvider;
    this.providerPrefsManagerProvider = providerPrefsManagerProvider;
    this.localEventBroadcastSourceProvider = localEventBroadcastSourceProvider;
    this.shakeHandlerProvider = shakeHandlerProvider;
    this.credentialStoreProvider = credentialStoreProvider;
  }

  @Override
  public AppLifecycleObserver get() {
    // Providers are queried in constructor order, launch state first and credential store last.
    // Every call builds a new observer, while the collaborators may be shared or fresh depending
    // on each provider's binding.
    return newInstance(appLaunchStateRepositoryProvider.get(), providerPrefsManagerProvider.get(), localEventBroadcastSourceProvider.get(), shakeHandlerProvider.get(), credentialStoreProvider.get());
  }

  // Bypasses the providers entirely; the caller supplies all five collaborators in constructor
  // order.
  public static AppLifecycleObserver newInstance(
      AppLaunchStateRepository appLaunchStateRepository, ProviderPrefsManager providerPrefsManager,
      LocalEventBroadcastSource localEventBroadcastSource, ShakeHandler shakeHandler,
      UserCredentialStore credentialStore) {
    return new AppLifecycleObserver(appLaunchStateRepository, providerPrefsManager, localEventBroadcastSource, shakeHandler, credentialStore);
  }
}
