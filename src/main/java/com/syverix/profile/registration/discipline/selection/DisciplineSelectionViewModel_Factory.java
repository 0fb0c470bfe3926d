/*
 * Creates the discipline selection view model from seven providers covering dispatching,
 * discipline lookup, pre-account saving, shift counts, strings, onboarding analytics and the
 * analytics manager. The constructor keeps the providers unresolved. get() resolves one value from
 * each and passes them to newInstance, which invokes the view model constructor, so each get()
 * returns a new view model.
 */
package com.syverix.profile.registration.discipline.selection;

import dagger.internal.Factory;

import com.syverix.analytics.AnalyticsManager;
import com.syverix.analytics.usecase.SendOnboardingActionAnalyticsEventUseCase;
import com.syverix.credentialing.domain.usecase.discipline.GetAvailableDisciplinesUseCase;
import com.syverix.foundation.coroutines.DispatcherProvider;
import com.syverix.foundation.strings.StringsResource;
import com.syverix.profile.domain.usecase.discipline.GetAvailableShiftCountUseCase;
import com.syverix.profile.domain.usecase.discipline.SavePreAccountDataUseCase;

import javax.inject.Provider;

public final class DisciplineSelectionViewModel_Factory implements Factory {
  private Provider<DispatcherProvider> dispatcherProvider;

  private Provider<GetAvailableDisciplinesUseCase> getAvailableDisciplinesUseCaseProvider;

  private Provider<SavePreAccountDataUseCase> savePreAccountDataUseCaseProvider;

  private Provider<GetAvailableShiftCountUseCase> getAvailableShiftCountUseCaseProvider;

  private Provider<StringsResource> stringsResourceProvider;

  private Provider<SendOnboardingActionAnalyticsEventUseCase> sendOnboardingActionAnalyticsEventUseCaseProvider;

  private Provider<AnalyticsManager> analyticsManagerProvider;

  /**
   * Keeps all seven providers without calling them, so creating this factory resolves no
   * dependency.
   */
  public DisciplineSelectionViewModel_Factory(Provider<DispatcherProvider> dispatcherProvider,
      Provider<GetAvailableDisciplinesUseCase> getAvailableDisciplinesUseCaseProvider,
      Provider<SavePreAccountDataUseCase> savePreAccountDataUseCaseProvider,
      Provider<GetAvailableShiftCountUseCase> getAvailableShiftCountUseCaseProvider,
      Provider<StringsResource> stringsResourceProvider,
      Provider<SendOnboardingActionAnalyticsEventUseCase> sendOnboardingActionAnalyticsEventUseCaseProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.getAvailableDisciplinesUseCaseProvider = getAvailableDisciplinesUseCaseProvider;
    this.savePreAccountDataUseCaseProvider = savePreAccountDataUseCaseProvider;
    this.getAvailableShiftCountUseCaseProvider = getAvailableShiftCountUseCaseProvider;
    this.stringsResourceProvider = stringsResourceProvider;
    this.sendOnboardingActionAnalyticsEventUseCaseProvider = sendOnboardingActionAnalyticsEventUseCaseProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public DisciplineSelectionViewModel get() {
    // Resolves the providers in constructor order, from dispatcher to analytics manager. A
    // provider that throws stops the remaining ones from being asked, and no view model is built.
    // Arguments are passed positionally, so reordering parameters here must match newInstance.
    return newInstance(dispatcherProvider.get(), getAvailableDisciplinesUseCaseProvider.get(), savePreAccountDataUseCaseProvider.get(), getAvailableShiftCountUseCaseProvider.get(), stringsResourceProvider.get(), sendOnboardingActionAnalyticsEventUseCaseProvider.get(), analyticsManagerProvider.get());
  }

  /**
   * Static entry that accepts dependencies directly, bypassing the providers. Argument order must
   * match the view model constructor, and nothing here checks for null.
   */
  public static DisciplineSelectionViewModel newInstance(DispatcherProvider dispatcherProvider,
      GetAvailableDisciplinesUseCase getAvailableDisciplinesUseCase,
      SavePreAccountDataUseCase savePreAccountDataUseCase,
      GetAvailableShiftCountUseCase getAvailableShiftCountUseCase, StringsResource stringsResource,
      SendOnboardingActionAnalyticsEventUseCase sendOnboardingActionAnalyticsEventUseCase,
      AnalyticsManager analyticsManager) {
    return new DisciplineSelectionViewModel(dispatcherProvider, getAvailableDisciplinesUseCase, savePreAccountDataUseCase, getAvailableShiftCountUseCase, stringsResource, sendOnboardingActionAnalyticsEventUseCase, analyticsManager);
  }
}
