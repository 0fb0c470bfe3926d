/*
 * Builds ShiftPaymentMapper objects from a paycard-account mapper and a bank-account mapper. The
 * constructor only stores the two providers. get() resolves them, paycard first and then bank, and
 * forwards both to newInstance, so a new ShiftPaymentMapper comes back from every call.
 */
package com.syverix.coredata.model.shift.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShiftPaymentMapper_Factory implements Factory<ShiftPaymentMapper> {
  private Provider<ShiftPaymentPaycardAccountMapper> shiftPaymentPaycardAccountMapperProvider;

  private Provider<ShiftPaymentBankAccountMapper> shiftPaymentBankAccountMapperProvider;

  public ShiftPaymentMapper_Factory(
      Provider<ShiftPaymentPaycardAccountMapper> shiftPaymentPaycardAccountMapperProvider,
      Provider<ShiftPaymentBankAccountMapper> shiftPaymentBankAccountMapperProvider) {
    this.shiftPaymentPaycardAccountMapperProvider = shiftPaymentPaycardAccountMapperProvider;
    this.shiftPaymentBankAccountMapperProvider = shiftPaymentBankAccountMapperProvider;
  }

  /**
   * Static entry for callers that already hold both mappers; it calls the ShiftPaymentMapper
   * constructor with the same argument order that get() uses.
   */
  public static ShiftPaymentMapper newInstance(
      ShiftPaymentPaycardAccountMapper shiftPaymentPaycardAccountMapper,
      ShiftPaymentBankAccountMapper shiftPaymentBankAccountMapper) {
    return new ShiftPaymentMapper(shiftPaymentPaycardAccountMapper, shiftPaymentBankAccountMapper);
  }

  @Override
  public ShiftPaymentMapper get() {
    return newInstance(shiftPaymentPaycardAccountMapperProvider.get(), shiftPaymentBankAccountMapperProvider.get());
  }
}
