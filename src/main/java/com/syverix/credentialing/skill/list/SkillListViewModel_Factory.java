/*
 * Builds SkillListViewModel instances from six dependency providers. create or the constructor
 * only stores the providers. get then takes one value from each provider and passes them, in
 * constructor order, to newInstance, which is the single place that calls the ViewModel
 * constructor. Callers that already hold the dependencies can call newInstance directly.
 */
package com.syverix.credentialing.skill.list;

import dagger.internal.Factory;

import com.syverix.analytics.AnalyticsManager;
import com.syverix.credentialing.domain.usecase.skill.GetUserSkillsUseCase;
import com.syverix.credentialing.domain.usecase.skill.RemoveUserSkillUseCase;
import com.syverix.credentialing.domain.usecase.skill.emr.GetUserEmrsUseCase;
import com.syverix.credentialing.domain.usecase.skill.emr.RemoveUserEmrUseCase;
import com.syverix.foundation.coroutines.DispatcherProvider;

import javax.inject.Provider;

public final class SkillListViewModel_Factory implements Factory {
  private Provider<DispatcherProvider> dispatcherProvider;

  private Provider<GetUserSkillsUseCase> getUserSkillsUseCaseProvider;

  private Provider<GetUserEmrsUseCase> getUserEmrsUseCaseProvider;

  private Provider<RemoveUserSkillUseCase> removeUserSkillUseCaseProvider;

  private Provider<RemoveUserEmrUseCase> removeUserEmrUseCaseProvider;

  private Provider<AnalyticsManager> analyticsManagerProvider;

  /**
   * Stores the providers without calling them, so no dependency is resolved until get runs.
   */
  public SkillListViewModel_Factory(Provider<DispatcherProvider> dispatcherProvider,
      Provider<GetUserSkillsUseCase> getUserSkillsUseCaseProvider,
      Provider<GetUserEmrsUseCase> getUserEmrsUseCaseProvider,
      Provider<RemoveUserSkillUseCase> removeUserSkillUseCaseProvider,
      Provider<RemoveUserEmrUseCase> removeUserEmrUseCaseProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.getUserSkillsUseCaseProvider = getUserSkillsUseCaseProvider;
    this.getUserEmrsUseCaseProvider = getUserEmrsUseCaseProvider;
    this.removeUserSkillUseCaseProvider = removeUserSkillUseCaseProvider;
    this.removeUserEmrUseCaseProvider = removeUserEmrUseCaseProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  /**
   * Static equivalent of the constructor that stores the providers exactly as given, with no null
   * checks here.
   */
  public static SkillListViewModel_Factory create(Provider<DispatcherProvider> dispatcherProvider,
      Provider<GetUserSkillsUseCase> getUserSkillsUseCaseProvider,
      Provider<GetUserEmrsUseCase> getUserEmrsUseCaseProvider,
      Provider<RemoveUserSkillUseCase> removeUserSkillUseCaseProvider,
      Provider<RemoveUserEmrUseCase> removeUserEmrUseCaseProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new SkillListViewModel_Factory(dispatcherProvider, getUserSkillsUseCaseProvider, getUserEmrsUseCaseProvider, removeUserSkillUseCaseProvider, removeUserEmrUseCaseProvider, analyticsManagerProvider);
  }

  @Override
  public SkillListViewModel get() {
    // Calls every provider's get on each invocation, so whether dependencies are shared between
    // ViewModels depends on how each provider is scoped. The argument order must match
    // newInstance's parameter order.
    return newInstance(dispatcherProvider.get(), getUserSkillsUseCaseProvider.get(), getUserEmrsUseCaseProvider.get(), removeUserSkillUseCaseProvider.get(), removeUserEmrUseCaseProvider.get(), analyticsManagerProvider.get());
  }

  public static SkillListViewModel newInstance(DispatcherProvider dispatcherProvider,
      GetUserSkillsUseCase getUserSkillsUseCase, GetUserEmrsUseCase getUserEmrsUseCase,
      RemoveUserSkillUseCase removeUserSkillUseCase, RemoveUserEmrUseCase removeUserEmrUseCase,
      AnalyticsManager analyticsManager) {
    // The argument order mirrors the SkillListViewModel constructor, so a change to that
    // constructor has to be repeated here and in get.
    return new SkillListViewModel(dispatcherProvider, getUserSkillsUseCase, getUserEmrsUseCase, removeUserSkillUseCase, removeUserEmrUseCase, analyticsManager);
  }
}
