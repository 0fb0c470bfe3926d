/*
 * Builds UpdatePhoneNumberViewModel instances from six dependency providers. The constructor only
 * stores the providers. Each call to get pulls a value from every provider and passes them, in
 * constructor order, to newInstance, which calls the view model constructor directly. The factory
 * caches nothing, so whether two view models share a dependency depends only on what each provider
 * returns.
 */
package com.syverix.profile.options.personal.phone;

import dagger.internal.Factory;

import com.syverix.analytics.AnalyticsManager;
import com.syverix.coredomain.repository.AccountRepository;
import com.syverix.foundation.coroutines.DispatcherProvider;
import com.syverix.profile.domain.repository.PhoneNumberRepository;
import com.syverix.profile.domain.usecase.GetNotificationCategoriesUseCase;
import com.syverix.toast.ToastBroadcastSource;

import javax.inject.Provider;

public final class UpdatePhoneNumberViewModel_Factory implements Factory {
  /**
   * Providers are held instead of values, so each dependency is resolved when get runs rather than
   * when the factory is built.
   */
  private Provider<DispatcherProvider> dispatcherProvider;
  
  private Provider<AccountRepository> accountRepositoryProvider;
  
  private Provider<PhoneNumberRepository> phoneNumberRepositoryProvider;
  
  private Provider<ToastBroadcastSource> toastBroadcastSourceProvider;
  
  private Provider<AnalyticsManager> analyticsManagerProvider;
  
  private Provider<GetNotificationCategoriesUseCase> getNotificationCategoriesUseCaseProvider;
  
  public UpdatePhoneNumberViewModel_Factory(Provider<DispatcherProvider> dispatcherProvider, Provider<AccountRepository> accountRepositoryProvider, Provider<PhoneNumberRepository> phoneNumberRepositoryProvider, Provider<ToastBroadcastSource> toastBroadcastSourceProvider, Provider<AnalyticsManager> analyticsManagerProvider, Provider<GetNotificationCategoriesUseCase> getNotificationCategoriesUseCaseProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.phoneNumberRepositoryProvider = phoneNumberRepositoryProvider;
    this.toastBroadcastSourceProvider = toastBroadcastSourceProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.getNotificationCategoriesUseCaseProvider = getNotificationCategoriesUseCaseProvider;
  }
  
  @Override
  public UpdatePhoneNumberViewModel get() {
    // The order of these six get calls must follow newInstance's parameter list; every call to
    // this method resolves all six providers again.
    return newInstance(this.dispatcherProvider
        .get(), this.accountRepositoryProvider
        .get(), this.phoneNumberRepositoryProvider
        .get(), this.toastBroadcastSourceProvider
        .get(), this.analyticsManagerProvider
        .get(), this.getNotificationCategoriesUseCaseProvider
        .get());
  }
  
  /**
   * Static, so a caller that already holds the six dependencies can build the view model without
   * creating a factory.
   */
  public static UpdatePhoneNumberViewModel newInstance(DispatcherProvider paramDispatcherProvider, AccountRepository paramAccountRepository, PhoneNumberRepository paramPhoneNumberRepository, ToastBroadcastSource paramToastBroadcastSource, AnalyticsManager paramAnalyticsManager, GetNotificationCategoriesUseCase paramGetNotificationCategoriesUseCase) {
    return new UpdatePhoneNumberViewModel(paramDispatcherProvider, paramAccountRepository, paramPhoneNumberRepository, paramToastBroadcastSource, paramAnalyticsManager, paramGetNotificationCategoriesUseCase);
  }
}
