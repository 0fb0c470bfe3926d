/*
 * Creates AddSkillViewModel instances from six providers: a coroutine dispatcher source, use cases
 * that read the user's specialty, the available skills and the user's skills, one that updates the
 * user's skills, and an analytics manager. get resolves every provider and passes the results, in
 * constructor order, to newInstance, which calls the constructor directly. Nothing is resolved
 * until get runs, so creating the factory itself builds none of these dependencies.
 */
package com.syverix.credentialing.skill.add;

import dagger.internal.Factory;

import com.syverix.analytics.AnalyticsManager;
import com.syverix.coredomain.usecase.misc.GetAvailableSkillsUseCase;
import com.syverix.credentialing.domain.usecase.skill.GetUserSkillsUseCase;
import com.syverix.credentialing.domain.usecase.skill.UpdateUserSkillsUseCase;
import com.syverix.credentialing.domain.usecase.specialty.GetUserSpecialtyUseCase;
import com.syverix.foundation.coroutines.DispatcherProvider;

import javax.inject.Provider;

public final class AddSkillViewModel_Factory implements Factory {
  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<GetUserSpecialtyUseCase> getUserSpecialtyUseCaseProvider;

  private final Provider<GetAvailableSkillsUseCase> getAvailableSkillsUseCaseProvider;

  private final Provider<GetUserSkillsUseCase> getUserSkillsUseCaseProvider;

  private final Provider<UpdateUserSkillsUseCase> updateUserSkillsUseCaseProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  /**
   * Only stores the providers; none is queried here, which keeps construction cheap and defers any
   * failure in building a dependency until get.
   */
  public AddSkillViewModel_Factory(Provider<DispatcherProvider> dispatcherProvider,
      Provider<GetUserSpecialtyUseCase> getUserSpecialtyUseCaseProvider,
      Provider<GetAvailableSkillsUseCase> getAvailableSkillsUseCaseProvider,
      Provider<GetUserSkillsUseCase> getUserSkillsUseCaseProvider,
      Provider<UpdateUserSkillsUseCase> updateUserSkillsUseCaseProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.getUserSpecialtyUseCaseProvider = getUserSpecialtyUseCaseProvider;
    this.getAvailableSkillsUseCaseProvider = getAvailableSkillsUseCaseProvider;
    this.getUserSkillsUseCaseProvider = getUserSkillsUseCaseProvider;
    this.updateUserSkillsUseCaseProvider = updateUserSkillsUseCaseProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public AddSkillViewModel get() {
    // Each call builds a new view model and calls get once on all six providers, in the order the
    // constructor lists them, so a provider that is not scoped hands this view model its own fresh
    // instance.
    return newInstance(dispatcherProvider.get(), getUserSpecialtyUseCaseProvider.get(), getAvailableSkillsUseCaseProvider.get(), getUserSkillsUseCaseProvider.get(), updateUserSkillsUseCaseProvider.get(), analyticsManagerProvider.get());
  }

  /**
   * Static route for callers that already hold all six dependencies, bypassing the providers
   * entirely.
   */
  public static AddSkillViewModel newInstance(DispatcherProvider dispatcherProvider,
      GetUserSpecialtyUseCase getUserSpecialtyUseCase,
      GetAvailableSkillsUseCase getAvailableSkillsUseCase,
      GetUserSkillsUseCase getUserSkillsUseCase,
      UpdateUserSkillsUseCase updateUserSkillsUseCase, AnalyticsManager analyticsManager) {
    return new AddSkillViewModel(dispatcherProvider, getUserSpecialtyUseCase, getAvailableSkillsUseCase, getUserSkillsUseCase, updateUserSkillsUseCase, analyticsManager);
  }
}
