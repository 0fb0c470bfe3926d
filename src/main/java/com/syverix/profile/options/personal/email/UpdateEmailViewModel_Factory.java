package com.syverix.profile.options.personal.email;

import cj.g_2;

import com.syverix.analytics.AnalyticsManager;
import com.syverix.coredomain.repository.AccountRepository;
import com.syverix.foundation.coroutines.DispatcherProvider;
import com.syverix.profile.domain.repository.ProfileRepository;
import com.syverix.toast.ToastBroadcastSource;

import ej.a_2;

/**
 * Builds UpdateEmailViewModel from five providers. Every get() call returns a new view model.
 */
public final class UpdateEmailViewModel_Factory implements g_2 {
  private a_2<DispatcherProvider> dispatcherProvider;

  private a_2<AccountRepository> accountRepositoryProvider;

  private a_2<ProfileRepository> profileRepositoryProvider;

  private a_2<ToastBroadcastSource> toastBroadcastSourceProvider;

  private a_2<AnalyticsManager> analyticsManagerProvider;

  @Override
  public UpdateEmailViewModel get() {
    // Arguments are passed in the same order as the constructor parameters.
    return newInstance(dispatcherProvider.get(), accountRepositoryProvider.get(), profileRepositoryProvider.get(), toastBroadcastSourceProvider.get(), analyticsManagerProvider.get());
  }

  public static UpdateEmailViewModel newInstance(DispatcherProvider dispatcherProvider,
      AccountRepository accountRepository, ProfileRepository profileRepository,
      ToastBroadcastSource toastBroadcastSource, AnalyticsManager analyticsManager) {
    return new UpdateEmailViewModel(dispatcherProvider, accountRepository, profileRepository, toastBroadcastSource, analyticsManager);
  }
}
