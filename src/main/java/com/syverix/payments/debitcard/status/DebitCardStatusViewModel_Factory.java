/*
 * Builds DebitCardStatusViewModel for a given set of arguments. The dispatcher and the repository
 * come from injected Providers, asked anew at every get call, while the caller supplies args.
 * newInstance does the same from ready values.
 */
package com.syverix.payments.debitcard.status;

import com.syverix.foundation.coroutines.DispatcherProvider;
import com.syverix.payments.domain.repository.PaymentMethodRepository;
import javax.inject.Provider;

public final class DebitCardStatusViewModel_Factory {
  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<PaymentMethodRepository> paymentMethodRepositoryProvider;

  public DebitCardStatusViewModel_Factory(Provider<DispatcherProvider> dispatcherProvider,
      Provider<PaymentMethodRepository> paymentMethodRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.paymentMethodRepositoryProvider = paymentMethodRepositoryProvider;
  }

  public DebitCardStatusViewModel get(DebitCardStatusFragmentArgs args) {
    return newInstance(args, dispatcherProvider.get(), paymentMethodRepositoryProvider.get());
  }

  /**
   * Static, so a caller that already holds the values can build the view model without Providers.
   */
  public static DebitCardStatusViewModel newInstance(DebitCardStatusFragmentArgs args,
      DispatcherProvider dispatcherProvider, PaymentMethodRepository paymentMethodRepository) {
    return new DebitCardStatusViewModel(args, dispatcherProvider, paymentMethodRepository);
  }
}
