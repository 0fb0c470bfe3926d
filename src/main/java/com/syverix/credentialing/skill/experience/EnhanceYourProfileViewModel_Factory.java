/*
 * Supplies EnhanceYourProfileViewModel objects from three providers: coroutine dispatchers, the
 * use case that records that the dialog was shown, and analytics. get() resolves all three and
 * passes them to newInstance, which calls the view model constructor in that order. create builds
 * a factory from the same providers.
 */
package com.syverix.credentialing.skill.experience;

import com.syverix.analytics.AnalyticsManager;
import com.syverix.credentialing.domain.usecase.skill.experience.SaveEnhanceYourProfileDialogWasShownUseCase;
import com.syverix.foundation.coroutines.DispatcherProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EnhanceYourProfileViewModel_Factory implements Factory<EnhanceYourProfileViewModel> {
  private Provider<DispatcherProvider> dispatcherProvider;

  private Provider<SaveEnhanceYourProfileDialogWasShownUseCase> saveEnhanceYourProfileDialogWasShownUseCaseProvider;

  private Provider<AnalyticsManager> analyticsManagerProvider;

  public EnhanceYourProfileViewModel_Factory(Provider<DispatcherProvider> dispatcherProvider,
      Provider<SaveEnhanceYourProfileDialogWasShownUseCase> saveEnhanceYourProfileDialogWasShownUseCaseProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.dispatcherProvider = dispatcherProvider;
    // Holds the provider for the use case; the use case itself is only obtained when get() runs.
    this.saveEnhanceYourProfileDialogWasShownUseCaseProvider = saveEnhanceYourProfileDialogWasShownUseCaseProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static EnhanceYourProfileViewModel_Factory create(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<SaveEnhanceYourProfileDialogWasShownUseCase> saveEnhanceYourProfileDialogWasShownUseCaseProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new EnhanceYourProfileViewModel_Factory(dispatcherProvider, saveEnhanceYourProfileDialogWasShownUseCaseProvider, analyticsManagerProvider);
  }

  @Override
  public EnhanceYourProfileViewModel get() {
    // Each call resolves the providers again and builds a new view model, so the dependencies it
    // receives follow the providers' own scoping.
    return newInstance(dispatcherProvider.get(), saveEnhanceYourProfileDialogWasShownUseCaseProvider.get(), analyticsManagerProvider.get());
  }

  /**
   * The parameter order mirrors the EnhanceYourProfileViewModel constructor, and get() relies on
   * it for every instance.
   */
  public static EnhanceYourProfileViewModel newInstance(DispatcherProvider dispatcherProvider,
      SaveEnhanceYourProfileDialogWasShownUseCase saveEnhanceYourProfileDialogWasShownUseCase,
      AnalyticsManager analyticsManager) {
    return new EnhanceYourProfileViewModel(dispatcherProvider, saveEnhanceYourProfileDialogWasShownUseCase, analyticsManager);
  }
}
