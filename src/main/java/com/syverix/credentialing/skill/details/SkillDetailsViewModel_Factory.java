/*
 * Creates SkillDetailsViewModel instances that need a caller-supplied SkillDetailsFragmentArgs
 * alongside six injected dependencies: a dispatcher source, a use case that loads skill details, a
 * mapper for experience UI models, use cases that set and unset a primary skill, and an analytics
 * manager. Because the args are passed in rather than provided, get takes them as a parameter, and
 * SkillDetailsViewModel_Factory_Impl.create forwards to it.
 */
package com.syverix.credentialing.skill.details;

import com.syverix.analytics.AnalyticsManager;
import com.syverix.credentialing.domain.usecase.skill.GetSkillDetailsUseCase;
import com.syverix.credentialing.domain.usecase.skill.SetPrimarySkillUseCase;
import com.syverix.credentialing.domain.usecase.skill.UnsetPrimarySkillUseCase;
import com.syverix.credentialing.skill.details.mapper.SkillDetailsExperienceUiModelMapper;
import com.syverix.foundation.coroutines.DispatcherProvider;

import javax.inject.Provider;

/**
 * Unlike AddSkillViewModel_Factory, its get needs an argument, so it implements no factory
 * interface.
 */
public final class SkillDetailsViewModel_Factory {
  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<GetSkillDetailsUseCase> getSkillDetailsUseCaseProvider;

  private final Provider<SkillDetailsExperienceUiModelMapper> skillDetailsExperienceUiModelMapperProvider;

  private final Provider<SetPrimarySkillUseCase> setPrimarySkillUseCaseProvider;

  private final Provider<UnsetPrimarySkillUseCase> unsetPrimarySkillUseCaseProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  /**
   * Only stores the providers; none is queried until get runs.
   */
  public SkillDetailsViewModel_Factory(Provider<DispatcherProvider> dispatcherProvider,
      Provider<GetSkillDetailsUseCase> getSkillDetailsUseCaseProvider,
      Provider<SkillDetailsExperienceUiModelMapper> skillDetailsExperienceUiModelMapperProvider,
      Provider<SetPrimarySkillUseCase> setPrimarySkillUseCaseProvider,
      Provider<UnsetPrimarySkillUseCase> unsetPrimarySkillUseCaseProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.getSkillDetailsUseCaseProvider = getSkillDetailsUseCaseProvider;
    this.skillDetailsExperienceUiModelMapperProvider = skillDetailsExperienceUiModelMapperProvider;
    this.setPrimarySkillUseCaseProvider = setPrimarySkillUseCaseProvider;
    this.unsetPrimarySkillUseCaseProvider = unsetPrimarySkillUseCaseProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public SkillDetailsViewModel get(SkillDetailsFragmentArgs args) {
    // Puts args first, ahead of the resolved dependencies; each call builds a new view model and
    // queries every provider once, in constructor order.
    return newInstance(args, dispatcherProvider.get(), getSkillDetailsUseCaseProvider.get(), skillDetailsExperienceUiModelMapperProvider.get(), setPrimarySkillUseCaseProvider.get(), unsetPrimarySkillUseCaseProvider.get(), analyticsManagerProvider.get());
  }

  /**
   * Static route for callers that already hold the args and all six dependencies, bypassing the
   * providers.
   */
  public static SkillDetailsViewModel newInstance(SkillDetailsFragmentArgs args,
      DispatcherProvider dispatcherProvider, GetSkillDetailsUseCase getSkillDetailsUseCase,
      SkillDetailsExperienceUiModelMapper skillDetailsExperienceUiModelMapper,
      SetPrimarySkillUseCase setPrimarySkillUseCase,
      UnsetPrimarySkillUseCase unsetPrimarySkillUseCase, AnalyticsManager analyticsManager) {
    return new SkillDetailsViewModel(args, dispatcherProvider, getSkillDetailsUseCase, skillDetailsExperienceUiModelMapper, setPrimarySkillUseCase, unsetPrimarySkillUseCase, analyticsManager);
  }
}
