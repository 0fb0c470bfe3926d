/*
 * Creates EditSkillExperienceViewModel instances from one caller-supplied value, the dialog
 * arguments, and six injected dependencies. The constructor keeps a provider for each dependency.
 * createViewModel draws a value from every provider and passes everything to newInstance, which
 * forwards it to the view model constructor. Here the dispatcher comes first and the arguments
 * second, so any change to the view model's constructor must be mirrored in both newInstance's
 * parameter list and createViewModel's call.
 */
package com.syverix.credentialing.skill.experience.edit;

import com.syverix.analytics.AnalyticsManager;
import com.syverix.credentialing.domain.usecase.skill.experience.DeleteSkillExperiencesUseCase;
import com.syverix.credentialing.domain.usecase.skill.experience.EditSingleSkillExperienceUseCase;
import com.syverix.credentialing.skill.experience.add.mapper.SkillExperienceDateRangeMapper;
import com.syverix.foundation.coroutines.DispatcherProvider;
import com.syverix.foundation.time.CurrentDateTimeProvider;

import javax.inject.Provider;

public final class EditSkillExperienceViewModel_Factory {

  /**
   * Kept as providers so each dependency is fetched only when a view model is built.
   */
  private Provider<DispatcherProvider> dispatcherProvider;

  private Provider<CurrentDateTimeProvider> dateTimeProvider;

  private Provider<SkillExperienceDateRangeMapper> dateRangeMapperProvider;

  private Provider<EditSingleSkillExperienceUseCase> editSingleSkillExperienceUseCaseProvider;

  private Provider<DeleteSkillExperiencesUseCase> deleteSkillExperiencesUseCaseProvider;

  private Provider<AnalyticsManager> analyticsManagerProvider;

  public EditSkillExperienceViewModel_Factory(Provider<DispatcherProvider> dispatcherProvider,
      Provider<CurrentDateTimeProvider> dateTimeProvider,
      Provider<SkillExperienceDateRangeMapper> dateRangeMapperProvider,
      Provider<EditSingleSkillExperienceUseCase> editSingleSkillExperienceUseCaseProvider,
      Provider<DeleteSkillExperiencesUseCase> deleteSkillExperiencesUseCaseProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.dateTimeProvider = dateTimeProvider;
    this.dateRangeMapperProvider = dateRangeMapperProvider;
    this.editSingleSkillExperienceUseCaseProvider = editSingleSkillExperienceUseCaseProvider;
    this.deleteSkillExperiencesUseCaseProvider = deleteSkillExperiencesUseCaseProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  /**
   * Works without any providers; its parameter order, dispatcher then arguments, matches the view
   * model constructor exactly.
   */
  public static EditSkillExperienceViewModel newInstance(DispatcherProvider dispatcherProvider,
      EditSkillExperienceFragmentDialogArgs stateArgs, CurrentDateTimeProvider dateTimeProvider,
      SkillExperienceDateRangeMapper dateRangeMapper,
      EditSingleSkillExperienceUseCase editSingleSkillExperienceUseCase,
      DeleteSkillExperiencesUseCase deleteSkillExperiencesUseCase,
      AnalyticsManager analyticsManager) {
    return new EditSkillExperienceViewModel(dispatcherProvider, stateArgs, dateTimeProvider, dateRangeMapper, editSingleSkillExperienceUseCase, deleteSkillExperiencesUseCase, analyticsManager);
  }

  public EditSkillExperienceViewModel createViewModel(EditSkillExperienceFragmentDialogArgs stateArgs) {
    // One get() per provider on every call, so sharing between view models depends on each
    // provider's scope.
    return newInstance(dispatcherProvider.get(), stateArgs, dateTimeProvider.get(), dateRangeMapperProvider.get(),
        editSingleSkillExperienceUseCaseProvider.get(), deleteSkillExperiencesUseCaseProvider.get(),
        analyticsManagerProvider.get());
  }
}
