/*
 * Builds ChoosePaymentMethodViewModel instances from six dependency providers. The constructor or
 * the static create method stores the providers. Each get call then takes one value from every
 * provider, in the view model's constructor-parameter order, and passes them to newInstance, which
 * calls that constructor. newInstance can also be called directly with ready-made dependencies,
 * skipping the providers entirely.
 */
package com.syverix.profile.options.personal.payment.choosemethod;

import dagger.internal.Factory;

import com.syverix.analytics.usecase.SendOnboardingActionAnalyticsEventUseCase;
import com.syverix.coredomain.repository.AccountRepository;
import com.syverix.foundation.coroutines.DispatcherProvider;
import com.syverix.foundation.strings.StringsResource;
import com.syverix.profile.domain.repository.ProfilePaymentRepository;
import com.syverix.toast.ToastBroadcastSource;

import javax.inject.Provider;

public final class ChoosePaymentMethodViewModel_Factory implements Factory<ChoosePaymentMethodViewModel> {
  /**
   * The provider fields are read only in get. Whether each call receives a shared object or a new
   * one is decided by the provider passed in, not by this class.
   */
  private Provider<AccountRepository> accountRepositoryProvider;

  private Provider<ProfilePaymentRepository> profilePaymentRepositoryProvider;

  private Provider<DispatcherProvider> dispatcherProvider;

  private Provider<SendOnboardingActionAnalyticsEventUseCase> sendOnboardingActionAnalyticsEventUseCaseProvider;

  private Provider<ToastBroadcastSource> toastBroadcastSourceProvider;

  private Provider<StringsResource> stringsResourceProvider;

  /**
   * Stores the providers without checking them. A null provider is accepted here and only fails
   * with a NullPointerException when get calls it.
   */
  public ChoosePaymentMethodViewModel_Factory(Provider<AccountRepository> accountRepositoryProvider,
      Provider<ProfilePaymentRepository> profilePaymentRepositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<SendOnboardingActionAnalyticsEventUseCase> sendOnboardingActionAnalyticsEventUseCaseProvider,
      Provider<ToastBroadcastSource> toastBroadcastSourceProvider,
      Provider<StringsResource> stringsResourceProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.profilePaymentRepositoryProvider = profilePaymentRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.sendOnboardingActionAnalyticsEventUseCaseProvider = sendOnboardingActionAnalyticsEventUseCaseProvider;
    this.toastBroadcastSourceProvider = toastBroadcastSourceProvider;
    this.stringsResourceProvider = stringsResourceProvider;
  }

  /**
   * Static equivalent of the constructor. It adds no validation or caching, so each call returns a
   * distinct factory over the same providers.
   */
  public static ChoosePaymentMethodViewModel_Factory create(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<ProfilePaymentRepository> profilePaymentRepositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<SendOnboardingActionAnalyticsEventUseCase> sendOnboardingActionAnalyticsEventUseCaseProvider,
      Provider<ToastBroadcastSource> toastBroadcastSourceProvider,
      Provider<StringsResource> stringsResourceProvider) {
    return new ChoosePaymentMethodViewModel_Factory(accountRepositoryProvider, profilePaymentRepositoryProvider, dispatcherProvider, sendOnboardingActionAnalyticsEventUseCaseProvider, toastBroadcastSourceProvider, stringsResourceProvider);
  }

  @Override
  public ChoosePaymentMethodViewModel get() {
    // Queries every provider on each call, so each get builds a new view model. The argument order
    // here must match the newInstance signature exactly.
    return newInstance(accountRepositoryProvider.get(), profilePaymentRepositoryProvider.get(), dispatcherProvider.get(), sendOnboardingActionAnalyticsEventUseCaseProvider.get(), toastBroadcastSourceProvider.get(), stringsResourceProvider.get());
  }

  /**
   * Passes its six arguments unchanged, in the same order, to the view model constructor. Nothing
   * is cached.
   */
  public static ChoosePaymentMethodViewModel newInstance(AccountRepository accountRepository,
      ProfilePaymentRepository profilePaymentRepository, DispatcherProvider dispatcherProvider,
      SendOnboardingActionAnalyticsEventUseCase sendOnboardingActionAnalyticsEventUseCase,
      ToastBroadcastSource toastBroadcastSource, StringsResource stringsResource) {
    return new ChoosePaymentMethodViewModel(accountRepository, profilePaymentRepository, dispatcherProvider, sendOnboardingActionAnalyticsEventUseCase, toastBroadcastSource, stringsResource);
  }
}
