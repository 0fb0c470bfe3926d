package com.syverix.provider.favorites.data.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.syverix.provider.favorites.data.api.FavoritesApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Supplies a FavoritesApi from the shared Retrofit. get resolves Retrofit through its provider and
 * passes it to the companion method provideInvoicingApi, whose result is null-checked.
 */
public final class FavoritesDataModule_Companion_ProvideInvoicingApiFactory implements Factory<FavoritesApi> {
  private Provider<Retrofit> retrofitProvider;

  public FavoritesDataModule_Companion_ProvideInvoicingApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Throws NullPointerException if the companion method returns null.
   */
  public static FavoritesApi provideInvoicingApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(FavoritesDataModule.Companion.provideInvoicingApi(retrofit));
  }

  @Override
  public FavoritesApi get() {
    return provideInvoicingApi(retrofitProvider.get());
  }
}
