/*
 * Builds the edit emergency contact view model from five providers: the dispatcher, the contact
 * lookup, the contact update, the relationship lookup and the analytics event sender. The
 * constructor or create only stores the providers. Each get() resolves all five at call time and
 * hands them to newInstance, which calls the view model constructor in the same order. Each get()
 * therefore returns a new view model, while sharing of its dependencies is left to the providers'
 * own scoping.
 */
package com.syverix.profile.options.emergencycontacts.edit;

import dagger.internal.Factory;

import com.syverix.analytics.usecase.SendEmergencyContactsAnalyticsEventUseCase;
import com.syverix.coredomain.usecase.profile.GetEmergencyContactRelationshipUseCase;
import com.syverix.coredomain.usecase.profile.GetEmergencyContactUseCase;
import com.syverix.coredomain.usecase.profile.UpdateEmergencyContactUseCase;
import com.syverix.foundation.coroutines.DispatcherProvider;

import javax.inject.Provider;

public final class EditEmergencyContactViewModel_Factory implements Factory<EditEmergencyContactViewModel> {
  /**
   * Providers are stored unresolved, so building the factory creates none of the dependencies.
   */
  private Provider<DispatcherProvider> dispatcherProvider;

  private Provider<GetEmergencyContactUseCase> getEmergencyContactUseCaseProvider;

  private Provider<UpdateEmergencyContactUseCase> updateEmergencyContactUseCaseProvider;

  private Provider<GetEmergencyContactRelationshipUseCase> getEmergencyContactRelationshipUseCaseProvider;

  private Provider<SendEmergencyContactsAnalyticsEventUseCase> sendEmergencyContactsAnalyticsEventUseCaseProvider;

  public EditEmergencyContactViewModel_Factory(Provider<DispatcherProvider> dispatcherProvider,
      Provider<GetEmergencyContactUseCase> getEmergencyContactUseCaseProvider,
      Provider<UpdateEmergencyContactUseCase> updateEmergencyContactUseCaseProvider,
      Provider<GetEmergencyContactRelationshipUseCase> getEmergencyContactRelationshipUseCaseProvider,
      Provider<SendEmergencyContactsAnalyticsEventUseCase> sendEmergencyContactsAnalyticsEventUseCaseProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.getEmergencyContactUseCaseProvider = getEmergencyContactUseCaseProvider;
    this.updateEmergencyContactUseCaseProvider = updateEmergencyContactUseCaseProvider;
    this.getEmergencyContactRelationshipUseCaseProvider = getEmergencyContactRelationshipUseCaseProvider;
    this.sendEmergencyContactsAnalyticsEventUseCaseProvider = sendEmergencyContactsAnalyticsEventUseCaseProvider;
  }

  /**
   * Static counterpart of the constructor, taking the same five providers in the same order.
   */
  public static EditEmergencyContactViewModel_Factory create(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<GetEmergencyContactUseCase> getEmergencyContactUseCaseProvider,
      Provider<UpdateEmergencyContactUseCase> updateEmergencyContactUseCaseProvider,
      Provider<GetEmergencyContactRelationshipUseCase> getEmergencyContactRelationshipUseCaseProvider,
      Provider<SendEmergencyContactsAnalyticsEventUseCase> sendEmergencyContactsAnalyticsEventUseCaseProvider) {
    return new EditEmergencyContactViewModel_Factory(dispatcherProvider, getEmergencyContactUseCaseProvider, updateEmergencyContactUseCaseProvider, getEmergencyContactRelationshipUseCaseProvider, sendEmergencyContactsAnalyticsEventUseCaseProvider);
  }

  @Override
  public EditEmergencyContactViewModel get() {
    // Calls get() on each provider once per invocation, left to right; if any provider throws, no
    // view model is built and the providers after it are not asked.
    return newInstance(dispatcherProvider.get(), getEmergencyContactUseCaseProvider.get(), updateEmergencyContactUseCaseProvider.get(), getEmergencyContactRelationshipUseCaseProvider.get(), sendEmergencyContactsAnalyticsEventUseCaseProvider.get());
  }

  /**
   * Lets callers that already hold the five values build the view model without providers; the
   * parameter order follows the view model constructor.
   */
  public static EditEmergencyContactViewModel newInstance(DispatcherProvider dispatcherProvider,
      GetEmergencyContactUseCase getEmergencyContactUseCase,
      UpdateEmergencyContactUseCase updateEmergencyContactUseCase,
      GetEmergencyContactRelationshipUseCase getEmergencyContactRelationshipUseCase,
      SendEmergencyContactsAnalyticsEventUseCase sendEmergencyContactsAnalyticsEventUseCase) {
    return new EditEmergencyContactViewModel(dispatcherProvider, getEmergencyContactUseCase, updateEmergencyContactUseCase, getEmergencyContactRelationshipUseCase, sendEmergencyContactsAnalyticsEventUseCase);
  }
}
