/*
 * Creates AddSkillExperienceViewModel instances from one runtime value, the dialog's arguments,
 * plus five injected dependencies. The constructor stores a provider for each dependency.
 * createViewModel takes the arguments from its caller, draws one value from every provider and
 * passes all six to newInstance, which calls the view model constructor. The parameter order in
 * newInstance, with stateArgs first, follows that constructor rather than the order in which the
 * providers are stored, so a change to the constructor must be mirrored in both methods.
 */
package com.syverix.credentialing.skill.experience.add;

import com.syverix.analytics.AnalyticsManager;
import com.syverix.credentialing.domain.usecase.skill.experience.UpdateSkillExperiencesUseCase;
import com.syverix.credentialing.skill.experience.add.mapper.SkillExperienceDateRangeMapper;
import com.syverix.foundation.coroutines.DispatcherProvider;
import com.syverix.foundation.time.CurrentDateTimeProvider;

import javax.inject.Provider;

public final class AddSkillExperienceViewModel_Factory {

  /**
   * Kept as a provider so the value is fetched only when a view model is actually created.
   */
  private Provider<CurrentDateTimeProvider> dateTimeProvider;

  private Provider<DispatcherProvider> dispatcherProvider;

  private Provider<SkillExperienceDateRangeMapper> dateRangeMapperProvider;

  private Provider<UpdateSkillExperiencesUseCase> updateSkillExperiencesUseCaseProvider;

  private Provider<AnalyticsManager> analyticsManagerProvider;

  public AddSkillExperienceViewModel_Factory(Provider<CurrentDateTimeProvider> dateTimeProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<SkillExperienceDateRangeMapper> dateRangeMapperProvider,
      Provider<UpdateSkillExperiencesUseCase> updateSkillExperiencesUseCaseProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.dateTimeProvider = dateTimeProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.dateRangeMapperProvider = dateRangeMapperProvider;
    this.updateSkillExperiencesUseCaseProvider = updateSkillExperiencesUseCaseProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static AddSkillExperienceViewModel newInstance(AddSkillExperienceFragmentDialogArgs stateArgs,
      CurrentDateTimeProvider dateTimeProvider, DispatcherProvider dispatcherProvider,
      SkillExperienceDateRangeMapper dateRangeMapper,
      UpdateSkillExperiencesUseCase updateSkillExperiencesUseCase,
      AnalyticsManager analyticsManager) {
    return new AddSkillExperienceViewModel(stateArgs, dateTimeProvider, dispatcherProvider, dateRangeMapper, updateSkillExperiencesUseCase, analyticsManager);
  }

  public AddSkillExperienceViewModel createViewModel(AddSkillExperienceFragmentDialogArgs stateArgs) {
    // Each call draws new values from the providers, so whether two view models share a dependency
    // depends on how each provider is scoped.
    return newInstance(stateArgs, dateTimeProvider.get(), dispatcherProvider.get(), dateRangeMapperProvider.get(),
        updateSkillExperiencesUseCaseProvider.get(), analyticsManagerProvider.get());
  }
}
