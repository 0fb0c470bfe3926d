package com.syverix.profile.domain.usecase.payment;

import cj.g_2;

import com.syverix.payments.domain.repository.PaymentMethodRepository;

import ej.a_2;

/**
 * Builds UpdatePaymentMethodUseCase around a PaymentMethodRepository.
 */
public final class UpdatePaymentMethodUseCase_Factory implements g_2 {
  private a_2<PaymentMethodRepository> paymentMethodRepositoryProvider;

  @Override
  public UpdatePaymentMethodUseCase get() {
    // The repository provider is read on every call, so each call returns a new use case.
    return newUpdatePaymentMethodUseCase(paymentMethodRepositoryProvider.get());
  }

  public static UpdatePaymentMethodUseCase newUpdatePaymentMethodUseCase(
      PaymentMethodRepository paymentMethodRepository) {
    return new UpdatePaymentMethodUseCase(paymentMethodRepository);
  }
}
