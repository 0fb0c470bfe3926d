/*
 * Builds the enable text messages view model from a dispatcher, the account repository, the
 * profile notifications repository and the notification category use case. Creating the factory
 * only stores the four providers; each get() resolves them at that moment and forwards the values
 * to newInstance in constructor order, so every call yields a new view model.
 */
package com.syverix.profile.options.notifications;

import dagger.internal.Factory;

import com.syverix.coredomain.repository.AccountRepository;
import com.syverix.foundation.coroutines.DispatcherProvider;
import com.syverix.profile.domain.repository.ProfileNotificationsRepository;
import com.syverix.profile.domain.usecase.GetNotificationCategoriesUseCase;

import javax.inject.Provider;

public final class EnableTextMessagesViewModel_Factory implements Factory<EnableTextMessagesViewModel> {
  /**
   * Providers are kept unresolved until get() is called.
   */
  private Provider<DispatcherProvider> dispatcherProvider;

  private Provider<AccountRepository> accountRepositoryProvider;

  private Provider<ProfileNotificationsRepository> profileNotificationsRepositoryProvider;

  private Provider<GetNotificationCategoriesUseCase> getNotificationCategoriesUseCaseProvider;

  public EnableTextMessagesViewModel_Factory(Provider<DispatcherProvider> dispatcherProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<ProfileNotificationsRepository> profileNotificationsRepositoryProvider,
      Provider<GetNotificationCategoriesUseCase> getNotificationCategoriesUseCaseProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.profileNotificationsRepositoryProvider = profileNotificationsRepositoryProvider;
    this.getNotificationCategoriesUseCaseProvider = getNotificationCategoriesUseCaseProvider;
  }

  @Override
  public EnableTextMessagesViewModel get() {
    // One get() per provider, left to right; if one throws, the later providers are not asked and
    // no view model results.
    return newInstance(dispatcherProvider.get(), accountRepositoryProvider.get(), profileNotificationsRepositoryProvider.get(), getNotificationCategoriesUseCaseProvider.get());
  }

  /**
   * Builds the view model from values that are already resolved, bypassing the providers.
   */
  public static EnableTextMessagesViewModel newInstance(DispatcherProvider dispatcherProvider,
      AccountRepository accountRepository,
      ProfileNotificationsRepository profileNotificationsRepository,
      GetNotificationCategoriesUseCase getNotificationCategoriesUseCase) {
    return new EnableTextMessagesViewModel(dispatcherProvider, accountRepository, profileNotificationsRepository, getNotificationCategoriesUseCase);
  }
}
