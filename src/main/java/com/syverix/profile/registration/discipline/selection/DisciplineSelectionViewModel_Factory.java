package com.syverix.profile.registration.discipline.selection;

import cj.g_2;

import com.syverix.analytics.AnalyticsManager;
import com.syverix.analytics.usecase.SendOnboardingActionAnalyticsEventUseCase;
import com.syverix.credentialing.domain.usecase.discipline.GetAvailableDisciplinesUseCase;
import com.syverix.foundation.coroutines.DispatcherProvider;
import com.syverix.foundation.strings.StringsResource;
import com.syverix.profile.domain.usecase.discipline.GetAvailableShiftCountUseCase;
import com.syverix.profile.domain.usecase.discipline.SavePreAccountDataUseCase;

import ej.a_2;

/**
 * Builds a new DisciplineSelectionViewModel on every get() from seven providers, with no caching.
 */
public final class DisciplineSelectionViewModel_Factory implements g_2 {
  private a_2<DispatcherProvider> dispatcherProvider;

  private a_2<GetAvailableDisciplinesUseCase> getAvailableDisciplinesUseCaseProvider;

  private a_2<SavePreAccountDataUseCase> savePreAccountDataUseCaseProvider;

  private a_2<GetAvailableShiftCountUseCase> getAvailableShiftCountUseCaseProvider;

  private a_2<StringsResource> stringsResourceProvider;

  private a_2<SendOnboardingActionAnalyticsEventUseCase> sendOnboardingActionAnalyticsEventUseCaseProvider;

  private a_2<AnalyticsManager> analyticsManagerProvider;

  @Override
  public DisciplineSelectionViewModel get() {
    // The seven providers are read in the constructor's parameter order; both lists must change
    // together.
    return newInstance(dispatcherProvider.get(), getAvailableDisciplinesUseCaseProvider.get(), savePreAccountDataUseCaseProvider.get(), getAvailableShiftCountUseCaseProvider.get(), stringsResourceProvider.get(), sendOnboardingActionAnalyticsEventUseCaseProvider.get(), analyticsManagerProvider.get());
  }

  public static DisciplineSelectionViewModel newInstance(DispatcherProvider dispatcherProvider,
      GetAvailableDisciplinesUseCase getAvailableDisciplinesUseCase,
      SavePreAccountDataUseCase savePreAccountDataUseCase,
      GetAvailableShiftCountUseCase getAvailableShiftCountUseCase, StringsResource stringsResource,
      SendOnboardingActionAnalyticsEventUseCase sendOnboardingActionAnalyticsEventUseCase,
      AnalyticsManager analyticsManager) {
    return new DisciplineSelectionViewModel(dispatcherProvider, getAvailableDisciplinesUseCase, savePreAccountDataUseCase, getAvailableShiftCountUseCase, stringsResource, sendOnboardingActionAnalyticsEventUseCase, analyticsManager);
  }
}
