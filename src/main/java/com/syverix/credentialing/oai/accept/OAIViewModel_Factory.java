/*
 * Builds OAIViewModel instances for Dagger from four providers: dispatchers, the user OAI
 * repository, the current date-time source and the toast broadcast source. create() and the
 * constructor only store the providers. Each get() resolves all four and passes the values to
 * newInstance, which calls the view model constructor. A new view model results from every get()
 * call.
 */
package com.syverix.credentialing.oai.accept;

import dagger.internal.Factory;

import com.syverix.credentialing.domain.repository.UserOAIRepository;
import com.syverix.foundation.coroutines.DispatcherProvider;
import com.syverix.foundation.time.CurrentDateTimeProvider;
import com.syverix.toast.ToastBroadcastSource;

import javax.inject.Provider;

public final class OAIViewModel_Factory implements Factory<OAIViewModel> {
  private Provider<DispatcherProvider> dispatcherProvider;

  private Provider<UserOAIRepository> userOAIRepositoryProvider;

  private Provider<CurrentDateTimeProvider> currentDateTimeProvider;

  private Provider<ToastBroadcastSource> toastBroadcastSourceProvider;

  public OAIViewModel_Factory(Provider<DispatcherProvider> dispatcherProvider,
      Provider<UserOAIRepository> userOAIRepositoryProvider,
      Provider<CurrentDateTimeProvider> currentDateTimeProvider,
      Provider<ToastBroadcastSource> toastBroadcastSourceProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.userOAIRepositoryProvider = userOAIRepositoryProvider;
    this.currentDateTimeProvider = currentDateTimeProvider;
    this.toastBroadcastSourceProvider = toastBroadcastSourceProvider;
  }

  /**
   * Static shortcut for the constructor; no provider is resolved here.
   */
  public static OAIViewModel_Factory create(Provider<DispatcherProvider> dispatcherProvider,
      Provider<UserOAIRepository> userOAIRepositoryProvider,
      Provider<CurrentDateTimeProvider> currentDateTimeProvider,
      Provider<ToastBroadcastSource> toastBroadcastSourceProvider) {
    return new OAIViewModel_Factory(dispatcherProvider, userOAIRepositoryProvider, currentDateTimeProvider, toastBroadcastSourceProvider);
  }

  @Override
  public OAIViewModel get() {
    // Resolves the providers in the order of newInstance's parameters. Each type differs, so a
    // reordering fails to compile.
    return newInstance(dispatcherProvider.get(), userOAIRepositoryProvider.get(), currentDateTimeProvider.get(), toastBroadcastSourceProvider.get());
  }

  public static OAIViewModel newInstance(DispatcherProvider dispatcherProvider,
      UserOAIRepository userOAIRepository, CurrentDateTimeProvider currentDateTimeProvider,
      ToastBroadcastSource toastBroadcastSource) {
    // Builds the view model straight from values already resolved, without going through the
    // providers.
    return new OAIViewModel(dispatcherProvider, userOAIRepository, currentDateTimeProvider, toastBroadcastSource);
  }
}
