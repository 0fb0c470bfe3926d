/*
 * Creates MissingCredentialsViewModel objects from a MissingCredentials value given at call time
 * plus six dependencies taken from providers. The constructor stores the providers.
 * createViewModel fetches one instance from each provider on every call and hands everything to
 * newInstance, which calls the view-model constructor. MissingCredentialsViewModel_Factory_Impl
 * forwards the view model's Factory interface to this class.
 */
package com.syverix.credentialing.shiftdetails;

import com.syverix.analytics.AnalyticsManager;
import com.syverix.coredomain.event.LocalEventBroadcastSource;
import com.syverix.coredomain.model.shift.MissingCredentials;
import com.syverix.credentialing.domain.usecase.skill.AddUserSkillUseCase;
import com.syverix.credentialing.domain.usecase.userstates.AddUserStateUseCase;
import com.syverix.foundation.coroutines.DispatcherProvider;
import com.syverix.toast.ToastBroadcastSource;

import javax.inject.Provider;

public final class MissingCredentialsViewModel_Factory {
  private Provider<AddUserSkillUseCase> addUserSkillUseCaseProvider;

  private Provider<AddUserStateUseCase> addUserStateUseCaseProvider;

  private Provider<AnalyticsManager> analyticsManagerProvider;

  private Provider<DispatcherProvider> dispatcherProvider;

  private Provider<LocalEventBroadcastSource> localEventBroadcastSourceProvider;

  private Provider<ToastBroadcastSource> toastBroadcastSourceProvider;

  /**
   * The provider order here matches the order of the dependencies in newInstance, so
   * createViewModel can pass them straight through.
   */
  public MissingCredentialsViewModel_Factory(
      Provider<AddUserSkillUseCase> addUserSkillUseCaseProvider,
      Provider<AddUserStateUseCase> addUserStateUseCaseProvider,
      Provider<ToastBroadcastSource> toastBroadcastSourceProvider,
      Provider<LocalEventBroadcastSource> localEventBroadcastSourceProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.addUserSkillUseCaseProvider = addUserSkillUseCaseProvider;
    this.addUserStateUseCaseProvider = addUserStateUseCaseProvider;
    this.toastBroadcastSourceProvider = toastBroadcastSourceProvider;
    this.localEventBroadcastSourceProvider = localEventBroadcastSourceProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MissingCredentialsViewModel newInstance(MissingCredentials credentials,
      AddUserSkillUseCase addUserSkillUseCase, AddUserStateUseCase addUserStateUseCase,
      ToastBroadcastSource toastBroadcastSource,
      LocalEventBroadcastSource localEventBroadcastSource, DispatcherProvider dispatcherProvider,
      AnalyticsManager analyticsManager) {
    // The credentials come first, followed by the dependencies in the exact order of
    // MissingCredentialsViewModel's constructor; the two must change together.
    return new MissingCredentialsViewModel(credentials, addUserSkillUseCase, addUserStateUseCase, toastBroadcastSource, localEventBroadcastSource, dispatcherProvider, analyticsManager);
  }

  public MissingCredentialsViewModel createViewModel(MissingCredentials credentials) {
    // Each provider is queried once per view model, so two calls produce two view models whose
    // dependencies are shared only if a provider returns the same instance.
    return newInstance(credentials, addUserSkillUseCaseProvider.get(), addUserStateUseCaseProvider.get(), toastBroadcastSourceProvider.get(), localEventBroadcastSourceProvider.get(), dispatcherProvider.get(), analyticsManagerProvider.get());
  }
}
