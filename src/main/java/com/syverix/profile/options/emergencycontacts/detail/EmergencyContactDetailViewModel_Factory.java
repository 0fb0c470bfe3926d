/*
 * Builds the emergency contact detail view model from four providers: a dispatcher, a contact
 * lookup use case, a contact removal use case and a toast source. The constructor or create only
 * stores the providers. Each get() asks every provider for a value at that moment and passes the
 * four results, in constructor order, to newInstance, which calls the view model constructor.
 * Because values are resolved on each get() call, every call yields a new view model, while
 * whether its dependencies are shared depends on how the providers themselves are scoped.
 */
package com.syverix.profile.options.emergencycontacts.detail;

import dagger.internal.Factory;

import com.syverix.coredomain.usecase.profile.GetEmergencyContactUseCase;
import com.syverix.coredomain.usecase.profile.RemoveEmergencyContactUseCase;
import com.syverix.foundation.coroutines.DispatcherProvider;
import com.syverix.toast.ToastBroadcastSource;

import javax.inject.Provider;

public final class EmergencyContactDetailViewModel_Factory implements Factory<EmergencyContactDetailViewModel> {
  /**
   * Providers are held instead of their values, so nothing is resolved until get() runs.
   */
  private Provider<DispatcherProvider> dispatcherProvider;

  private Provider<GetEmergencyContactUseCase> getEmergencyContactUseCaseProvider;

  private Provider<RemoveEmergencyContactUseCase> removeEmergencyContactUseCaseProvider;

  private Provider<ToastBroadcastSource> toastBroadcastSourceProvider;

  public EmergencyContactDetailViewModel_Factory(Provider<DispatcherProvider> dispatcherProvider,
      Provider<GetEmergencyContactUseCase> getEmergencyContactUseCaseProvider,
      Provider<RemoveEmergencyContactUseCase> removeEmergencyContactUseCaseProvider,
      Provider<ToastBroadcastSource> toastBroadcastSourceProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.getEmergencyContactUseCaseProvider = getEmergencyContactUseCaseProvider;
    this.removeEmergencyContactUseCaseProvider = removeEmergencyContactUseCaseProvider;
    this.toastBroadcastSourceProvider = toastBroadcastSourceProvider;
  }

  /**
   * Static entry point equivalent to the constructor, taking the same four providers in the same
   * order.
   */
  public static EmergencyContactDetailViewModel_Factory create(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<GetEmergencyContactUseCase> getEmergencyContactUseCaseProvider,
      Provider<RemoveEmergencyContactUseCase> removeEmergencyContactUseCaseProvider,
      Provider<ToastBroadcastSource> toastBroadcastSourceProvider) {
    return new EmergencyContactDetailViewModel_Factory(dispatcherProvider, getEmergencyContactUseCaseProvider, removeEmergencyContactUseCaseProvider, toastBroadcastSourceProvider);
  }

  @Override
  public EmergencyContactDetailViewModel get() {
    // Resolves the dispatcher, the two use cases and the toast source in that order, one get()
    // each; if a provider throws, no view model is created.
    return newInstance(dispatcherProvider.get(), getEmergencyContactUseCaseProvider.get(), removeEmergencyContactUseCaseProvider.get(), toastBroadcastSourceProvider.get());
  }

  /**
   * Builds the view model from values that are already resolved, without going through any
   * provider.
   */
  public static EmergencyContactDetailViewModel newInstance(DispatcherProvider dispatcherProvider,
      GetEmergencyContactUseCase getEmergencyContactUseCase,
      RemoveEmergencyContactUseCase removeEmergencyContactUseCase,
      ToastBroadcastSource toastBroadcastSource) {
    return new EmergencyContactDetailViewModel(dispatcherProvider, getEmergencyContactUseCase, removeEmergencyContactUseCase, toastBroadcastSource);
  }
}
