/*
 * Builds UpdatePaymentMethodViewModel instances that need one runtime value, a PaymentMethod, plus
 * five injected dependencies. The constructor stores five providers. get takes the PaymentMethod
 * from its caller, pulls one value from each provider, and passes everything to newInstance.
 * UpdatePaymentMethodViewModel_Factory_Impl wraps this class to expose it through the view model's
 * Factory interface.
 */
package com.syverix.profile.options.personal.payment.update;

import com.syverix.analytics.AnalyticsManager;
import com.syverix.coredomain.model.profile.PaymentMethod;
import com.syverix.coredomain.repository.AccountRepository;
import com.syverix.foundation.coroutines.DispatcherProvider;
import com.syverix.profile.domain.usecase.payment.UpdatePaymentMethodUseCase;
import com.syverix.toast.ToastBroadcastSource;

import javax.inject.Provider;

/**
 * Does not implement Factory, because its get method needs an argument that the providers cannot
 * supply.
 */
public final class UpdatePaymentMethodViewModel_Factory {
  private Provider<DispatcherProvider> dispatcherProvider;

  private Provider<AccountRepository> accountRepositoryProvider;

  private Provider<UpdatePaymentMethodUseCase> updatePaymentMethodUseCaseProvider;

  private Provider<AnalyticsManager> analyticsManagerProvider;

  private Provider<ToastBroadcastSource> toastBroadcastSourceProvider;

  public UpdatePaymentMethodViewModel_Factory(Provider<DispatcherProvider> dispatcherProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<UpdatePaymentMethodUseCase> updatePaymentMethodUseCaseProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ToastBroadcastSource> toastBroadcastSourceProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.updatePaymentMethodUseCaseProvider = updatePaymentMethodUseCaseProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.toastBroadcastSourceProvider = toastBroadcastSourceProvider;
  }

  /**
   * The PaymentMethod comes first and is passed through untouched; the providers fill the other
   * five slots. A null paymentMethod is not checked here.
   */
  public UpdatePaymentMethodViewModel get(PaymentMethod paymentMethod) {
    return newInstance(paymentMethod, dispatcherProvider.get(), accountRepositoryProvider.get(), updatePaymentMethodUseCaseProvider.get(), analyticsManagerProvider.get(), toastBroadcastSourceProvider.get());
  }

  /**
   * The argument order matches the view model constructor: the runtime PaymentMethod first, then
   * the injected dependencies.
   */
  public static UpdatePaymentMethodViewModel newInstance(PaymentMethod paymentMethod,
      DispatcherProvider dispatcherProvider, AccountRepository accountRepository,
      UpdatePaymentMethodUseCase updatePaymentMethodUseCase, AnalyticsManager analyticsManager,
      ToastBroadcastSource toastBroadcastSource) {
    return new UpdatePaymentMethodViewModel(paymentMethod, dispatcherProvider, accountRepository, updatePaymentMethodUseCase, analyticsManager, toastBroadcastSource);
  }
}
