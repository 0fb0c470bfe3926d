/*
 * Builds LicensureAddFormViewModel instances for Dagger from six dependency providers. The
 * constructor stores the providers without resolving them. Each get call pulls one value from
 * every provider and hands them, in constructor order, to newInstance, which calls the view model
 * constructor directly. No instance is kept, so every get call yields a new view model, and
 * whether its dependencies are shared is up to the providers.
 */
package com.syverix.credentialing.licensure.form.add;

import com.syverix.analytics.AnalyticsManager;
import com.syverix.credentialing.domain.usecase.licensure.GetLicensureSpecialtiesToAddUseCase;
import com.syverix.credentialing.domain.usecase.licensure.GetLicensureStatesToAddUseCase;
import com.syverix.credentialing.domain.usecase.specialty.SetUserSpecialtyUseCase;
import com.syverix.credentialing.domain.usecase.userstates.AddUserStateUseCase;
import com.syverix.foundation.coroutines.DispatcherProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LicensureAddFormViewModel_Factory implements Factory<LicensureAddFormViewModel> {
  private Provider<DispatcherProvider> dispatcherProvider;

  private Provider<GetLicensureStatesToAddUseCase> getLicensureStatesToAddUseCaseProvider;

  private Provider<GetLicensureSpecialtiesToAddUseCase> getLicensureSpecialtiesToAddUseCaseProvider;

  private Provider<AnalyticsManager> analyticsManagerProvider;

  private Provider<SetUserSpecialtyUseCase> setUserSpecialtyUseCaseProvider;

  private Provider<AddUserStateUseCase> addUserStateUseCaseProvider;

  /**
   * Only stores the six providers. No provider is asked for a value until get is called.
   */
  public LicensureAddFormViewModel_Factory(Provider<DispatcherProvider> dispatcherProvider, Provider<GetLicensureStatesToAddUseCase> getLicensureStatesToAddUseCaseProvider, Provider<GetLicensureSpecialtiesToAddUseCase> getLicensureSpecialtiesToAddUseCaseProvider, Provider<AnalyticsManager> analyticsManagerProvider, Provider<SetUserSpecialtyUseCase> setUserSpecialtyUseCaseProvider, Provider<AddUserStateUseCase> addUserStateUseCaseProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.getLicensureStatesToAddUseCaseProvider = getLicensureStatesToAddUseCaseProvider;
    this.getLicensureSpecialtiesToAddUseCaseProvider = getLicensureSpecialtiesToAddUseCaseProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.setUserSpecialtyUseCaseProvider = setUserSpecialtyUseCaseProvider;
    this.addUserStateUseCaseProvider = addUserStateUseCaseProvider;
  }

  @Override
  public LicensureAddFormViewModel get() {
    // The values are fetched in the same order as the LicensureAddFormViewModel constructor
    // parameters. Reordering either side would pass a dependency into the wrong slot.
    return newInstance(dispatcherProvider.get(), getLicensureStatesToAddUseCaseProvider.get(), getLicensureSpecialtiesToAddUseCaseProvider.get(), analyticsManagerProvider.get(), setUserSpecialtyUseCaseProvider.get(), addUserStateUseCaseProvider.get());
  }

  /**
   * Direct construction path for callers that already hold the dependencies. It adds no
   * validation.
   */
  public static LicensureAddFormViewModel newInstance(DispatcherProvider dispatcherProvider,
      GetLicensureStatesToAddUseCase getLicensureStatesToAddUseCase,
      GetLicensureSpecialtiesToAddUseCase getLicensureSpecialtiesToAddUseCase,
      AnalyticsManager analyticsManager, SetUserSpecialtyUseCase setUserSpecialtyUseCase,
      AddUserStateUseCase addUserStateUseCase) {
    return new LicensureAddFormViewModel(dispatcherProvider, getLicensureStatesToAddUseCase, getLicensureSpecialtiesToAddUseCase, analyticsManager, setUserSpecialtyUseCase, addUserStateUseCase);
  }
}
