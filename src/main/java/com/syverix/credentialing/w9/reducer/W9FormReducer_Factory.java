/*
 * Puts together a W9FormReducer from three sub-reducers, one each for the individual,
 * single-member and business cases, each held as its own Provider. get() resolves all three and
 * hands them to newInstance. newInstance can also be called directly with reducers that are
 * already built, which skips the Providers. The argument order is fixed as individual,
 * single-member, business, and all three static and instance paths must keep it.
 */
package com.syverix.credentialing.w9.reducer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W9FormReducer_Factory implements Factory<W9FormReducer> {
  private Provider<W9FormIndividualStateReducer> individualStateReducerProvider;

  private Provider<W9FormSingleMemberStateReducer> singleMemberStateReducerProvider;

  private Provider<W9FormBusinessStateReducer> businessStateReducerProvider;

  public W9FormReducer_Factory(
      Provider<W9FormIndividualStateReducer> individualStateReducerProvider,
      Provider<W9FormSingleMemberStateReducer> singleMemberStateReducerProvider,
      Provider<W9FormBusinessStateReducer> businessStateReducerProvider) {
    this.individualStateReducerProvider = individualStateReducerProvider;
    this.singleMemberStateReducerProvider = singleMemberStateReducerProvider;
    this.businessStateReducerProvider = businessStateReducerProvider;
  }

  public static W9FormReducer_Factory create(
      Provider<W9FormIndividualStateReducer> individualStateReducerProvider,
      Provider<W9FormSingleMemberStateReducer> singleMemberStateReducerProvider,
      Provider<W9FormBusinessStateReducer> businessStateReducerProvider) {
    // A static entry point that stores the three providers without resolving any of them.
    return new W9FormReducer_Factory(individualStateReducerProvider, singleMemberStateReducerProvider, businessStateReducerProvider);
  }

  @Override
  public W9FormReducer get() {
    // The providers are resolved left to right on each call, before the W9FormReducer constructor
    // runs. So each get() asks every sub-reducer provider for a value.
    return newInstance(individualStateReducerProvider.get(), singleMemberStateReducerProvider.get(), businessStateReducerProvider.get());
  }

  public static W9FormReducer newInstance(W9FormIndividualStateReducer individualStateReducer,
      W9FormSingleMemberStateReducer singleMemberStateReducer,
      W9FormBusinessStateReducer businessStateReducer) {
    return new W9FormReducer(individualStateReducer, singleMemberStateReducer, businessStateReducer);
  }
}
