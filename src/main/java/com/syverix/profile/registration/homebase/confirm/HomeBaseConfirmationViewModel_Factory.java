/*
 * Builds HomeBaseConfirmationViewModel from a dispatcher provider and a profile repository. get()
 * reads both providers on every call and hands the values to newInstance, which invokes the
 * constructor directly. So each get() returns a new view model, and newInstance can also be used
 * alone when the values are already at hand.
 */
package com.syverix.profile.registration.homebase.confirm;

import dagger.internal.Factory;

import com.syverix.foundation.coroutines.DispatcherProvider;
import com.syverix.profile.domain.repository.ProfileRepository;

import javax.inject.Provider;

/**
 * A creation functor for instances of {@link HomeBaseConfirmationViewModel}.
 */
public final class HomeBaseConfirmationViewModel_Factory implements Factory<HomeBaseConfirmationViewModel> {
  private Provider<DispatcherProvider> dispatcherProvider;

  private Provider<ProfileRepository> profileRepositoryProvider;

  public HomeBaseConfirmationViewModel_Factory(Provider<DispatcherProvider> dispatcherProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public HomeBaseConfirmationViewModel get() {
    return newInstance(dispatcherProvider.get(), profileRepositoryProvider.get());
  }

  public static HomeBaseConfirmationViewModel newInstance(DispatcherProvider dispatcherProvider,
      ProfileRepository profileRepository) {
    return new HomeBaseConfirmationViewModel(dispatcherProvider, profileRepository);
  }
}
