package com.syverix.profile.data.di;

import cj.f_2;
import cj.g_2;

import com.syverix.profile.data.api.DisciplineApi;

import ej.a_2;

import retrofit2.Retrofit;

/**
 * Asks the companion to create the API from the current Retrofit on every get().
 */
public final class ProfileDataModule_Companion_ProvideDisciplineApiFactory implements g_2 {
  private a_2<Retrofit> retrofitProvider;

  @Override
  public DisciplineApi get() {
    return provideDisciplineApi(retrofitProvider.get());
  }

  public static DisciplineApi provideDisciplineApi(Retrofit retrofit) {
    // The created API passes through f_2.c before being returned.
    return f_2.c(ProfileDataModule.Companion.provideDisciplineApi(retrofit));
  }
}
