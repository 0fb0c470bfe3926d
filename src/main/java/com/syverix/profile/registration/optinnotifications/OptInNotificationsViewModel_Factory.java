/*
 * Builds OptInNotificationsViewModel instances from four providers of its collaborators. get asks
 * every provider for a value on each call and passes the results to newInstance, which calls the
 * constructor directly. newInstance can also be used on its own when the four objects are already
 * at hand.
 */
package com.syverix.profile.registration.optinnotifications;

import dagger.internal.Factory;

import com.syverix.analytics.AnalyticsManager;
import com.syverix.foundation.coroutines.DispatcherProvider;
import com.syverix.profile.domain.repository.ProfileNotificationsRepository;
import com.syverix.toast.ToastBroadcastSource;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class OptInNotificationsViewModel_Factory implements Factory<OptInNotificationsViewModel> {
  private  Provider<DispatcherProvider> dispatcherProvider;

  private  Provider<ToastBroadcastSource> toastBroadcastSourceProvider;

  private  Provider<ProfileNotificationsRepository> profileNotificationsRepositoryProvider;

  private  Provider<AnalyticsManager> analyticsManagerProvider;

  // Providers are stored as given with no null check; a null provider only fails later, when get
  // dereferences it.
  public OptInNotificationsViewModel_Factory(Provider<DispatcherProvider> dispatcherProvider,
      Provider<ToastBroadcastSource> toastBroadcastSourceProvider,
      Provider<ProfileNotificationsRepository> profileNotificationsRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.toastBroadcastSourceProvider = toastBroadcastSourceProvider;
    this.profileNotificationsRepositoryProvider = profileNotificationsRepositoryProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public OptInNotificationsViewModel get() {
    // Providers are queried in constructor order: dispatcher, toast source, repository, analytics.
    // Whether each returns a new or a shared object depends on that provider's binding, not on
    // this factory.
    return newInstance(dispatcherProvider.get(), toastBroadcastSourceProvider.get(), profileNotificationsRepositoryProvider.get(), analyticsManagerProvider.get());
  }

  public static OptInNotificationsViewModel newInstance(DispatcherProvider dispatcherProvider,
      ToastBroadcastSource toastBroadcastSource,
      ProfileNotificationsRepository profileNotificationsRepository,
      AnalyticsManager analyticsManager) {
    return new OptInNotificationsViewModel(dispatcherProvider, toastBroadcastSource, profileNotificationsRepository, analyticsManager);
  }
}
