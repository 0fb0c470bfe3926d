/*
 * Supplies UpdatePaymentMethodUseCase objects wired to a PaymentMethodRepository from the payments
 * domain package. The stored provider is resolved on each get, and the result goes to the static
 * helper.
 */
package com.syverix.profile.domain.usecase.payment;

import dagger.internal.Factory;

import com.syverix.payments.domain.repository.PaymentMethodRepository;

import javax.inject.Provider;

public final class UpdatePaymentMethodUseCase_Factory implements Factory {
  private Provider<PaymentMethodRepository> paymentMethodRepositoryProvider;

  public UpdatePaymentMethodUseCase_Factory(
      Provider<PaymentMethodRepository> paymentMethodRepositoryProvider) {
    this.paymentMethodRepositoryProvider = paymentMethodRepositoryProvider;
  }

  @Override
  public UpdatePaymentMethodUseCase get() {
    // Each call yields a new use case. Which repository instance it holds depends on the
    // provider's binding.
    return newUpdatePaymentMethodUseCase(paymentMethodRepositoryProvider.get());
  }

  public static UpdatePaymentMethodUseCase newUpdatePaymentMethodUseCase(
      PaymentMethodRepository paymentMethodRepository) {
    return new UpdatePaymentMethodUseCase(paymentMethodRepository);
  }
}
