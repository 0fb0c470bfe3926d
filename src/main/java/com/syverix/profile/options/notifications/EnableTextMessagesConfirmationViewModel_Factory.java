/*
 * Builds the text message confirmation view model from a dispatcher, the profile notifications
 * repository and the analytics manager. The constructor stores the three providers; each get()
 * resolves them at that moment and passes them to newInstance, so every call produces a new view
 * model.
 */
package com.syverix.profile.options.notifications;

import dagger.internal.Factory;

import com.syverix.analytics.AnalyticsManager;
import com.syverix.foundation.coroutines.DispatcherProvider;
import com.syverix.profile.domain.repository.ProfileNotificationsRepository;

import javax.inject.Provider;

public final class EnableTextMessagesConfirmationViewModel_Factory implements Factory<EnableTextMessagesConfirmationViewModel> {
  private Provider<DispatcherProvider> dispatcherProvider;

  private Provider<ProfileNotificationsRepository> profileNotificationsRepositoryProvider;

  private Provider<AnalyticsManager> analyticsManagerProvider;

  public EnableTextMessagesConfirmationViewModel_Factory(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<ProfileNotificationsRepository> profileNotificationsRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.profileNotificationsRepositoryProvider = profileNotificationsRepositoryProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public EnableTextMessagesConfirmationViewModel get() {
    // Resolves the three providers in constructor order; an exception from any of them stops
    // creation.
    return newInstance(dispatcherProvider.get(), profileNotificationsRepositoryProvider.get(), analyticsManagerProvider.get());
  }

  /**
   * Constructs directly from resolved values, in the view model constructor's parameter order.
   */
  public static EnableTextMessagesConfirmationViewModel newInstance(
      DispatcherProvider dispatcherProvider,
      ProfileNotificationsRepository profileNotificationsRepository,
      AnalyticsManager analyticsManager) {
    return new EnableTextMessagesConfirmationViewModel(dispatcherProvider, profileNotificationsRepository, analyticsManager);
  }
}
