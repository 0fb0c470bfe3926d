/*
 * Creates UpdateEmailViewModel instances from a dispatcher provider, account and profile
 * repositories, a toast source and an analytics manager. The constructor only stores the five
 * providers. Each get() asks every provider for a value and builds a new view model through
 * newInstance, which callers holding the dependencies can also use directly.
 */
package com.syverix.profile.options.personal.email;

import dagger.internal.Factory;

import com.syverix.analytics.AnalyticsManager;
import com.syverix.coredomain.repository.AccountRepository;
import com.syverix.foundation.coroutines.DispatcherProvider;
import com.syverix.profile.domain.repository.ProfileRepository;
import com.syverix.toast.ToastBroadcastSource;

import javax.inject.Provider;

public final class UpdateEmailViewModel_Factory implements Factory {
  private Provider<DispatcherProvider> dispatcherProvider;

  private Provider<AccountRepository> accountRepositoryProvider;

  private Provider<ProfileRepository> profileRepositoryProvider;

  private Provider<ToastBroadcastSource> toastBroadcastSourceProvider;

  private Provider<AnalyticsManager> analyticsManagerProvider;

  /**
   * No provider is called while the factory is constructed; resolution waits until get().
   */
  public UpdateEmailViewModel_Factory(Provider<DispatcherProvider> dispatcherProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ToastBroadcastSource> toastBroadcastSourceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.toastBroadcastSourceProvider = toastBroadcastSourceProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public UpdateEmailViewModel get() {
    // Arguments are evaluated left to right. A provider that throws stops the later ones from
    // being called, and no view model is created.
    return newInstance(dispatcherProvider.get(), accountRepositoryProvider.get(), profileRepositoryProvider.get(), toastBroadcastSourceProvider.get(), analyticsManagerProvider.get());
  }

  public static UpdateEmailViewModel newInstance(DispatcherProvider dispatcherProvider,
      AccountRepository accountRepository, ProfileRepository profileRepository,
      ToastBroadcastSource toastBroadcastSource, AnalyticsManager analyticsManager) {
    return new UpdateEmailViewModel(dispatcherProvider, accountRepository, profileRepository, toastBroadcastSource, analyticsManager);
  }
}
