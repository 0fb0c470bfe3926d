/*
 * Builds RequirementCheckViewModel instances that need one value known only at call time, the
 * credential type, together with eight dependencies taken from providers. The constructor stores
 * the providers. createViewModel pulls one value from each provider on every call and passes them
 * all to newInstance, which calls the view-model constructor.
 * RequirementCheckViewModel_Factory_Impl wraps this class so it can serve the view model's own
 * Factory interface.
 */
package com.syverix.credentialing.requirementcheck;

import com.syverix.analytics.AnalyticsManager;
import com.syverix.coredomain.model.credentials.RequirementCheckCredentialType;
import com.syverix.coredomain.repository.AccountRepository;
import com.syverix.coredomain.usecase.credentials.ClearCredentialingModuleCacheUseCase;
import com.syverix.coredomain.usecase.credentials.ClearCredentialsSectionsUseCase;
import com.syverix.credentialing.domain.usecase.misc.GetRequirementCheckCredentialUseCase;
import com.syverix.credentialing.domain.usecase.misc.RequestCredentialByUrlUseCase;
import com.syverix.credentialing.requirementcheck.mapper.PlatformSafetyFeeTextMapper;
import com.syverix.foundation.coroutines.DispatcherProvider;

import javax.inject.Provider;

public final class RequirementCheckViewModel_Factory {
  private Provider<AccountRepository> accountRepositoryProvider;

  private Provider<AnalyticsManager> analyticsManagerProvider;

  private Provider<ClearCredentialingModuleCacheUseCase> clearCredentialingModuleCacheUseCaseProvider;

  private Provider<ClearCredentialsSectionsUseCase> clearCredentialsSectionsUseCaseProvider;

  private Provider<DispatcherProvider> dispatcherProvider;

  private Provider<GetRequirementCheckCredentialUseCase> getRequirementCheckCredentialUseCaseProvider;

  private Provider<PlatformSafetyFeeTextMapper> platformSafetyFeeTextMapperProvider;

  private Provider<RequestCredentialByUrlUseCase> requestCredentialByUrlUseCaseProvider;

  /**
   * The provider parameters come in the same order as the view model's dependencies, but without
   * the credential type; createViewModel supplies that value separately as the first argument.
   */
  public RequirementCheckViewModel_Factory(Provider<DispatcherProvider> dispatcherProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<GetRequirementCheckCredentialUseCase> getRequirementCheckCredentialUseCaseProvider,
      Provider<RequestCredentialByUrlUseCase> requestCredentialByUrlUseCaseProvider,
      Provider<ClearCredentialingModuleCacheUseCase> clearCredentialingModuleCacheUseCaseProvider,
      Provider<ClearCredentialsSectionsUseCase> clearCredentialsSectionsUseCaseProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<PlatformSafetyFeeTextMapper> platformSafetyFeeTextMapperProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.getRequirementCheckCredentialUseCaseProvider = getRequirementCheckCredentialUseCaseProvider;
    this.requestCredentialByUrlUseCaseProvider = requestCredentialByUrlUseCaseProvider;
    this.clearCredentialingModuleCacheUseCaseProvider = clearCredentialingModuleCacheUseCaseProvider;
    this.clearCredentialsSectionsUseCaseProvider = clearCredentialsSectionsUseCaseProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.platformSafetyFeeTextMapperProvider = platformSafetyFeeTextMapperProvider;
  }

  /**
   * Takes credentialType first and then the dependencies in exactly the order
   * RequirementCheckViewModel's constructor expects, so any change to that constructor must be
   * matched here.
   */
  public static RequirementCheckViewModel newInstance(
      RequirementCheckCredentialType credentialType, DispatcherProvider dispatcherProvider,
      AnalyticsManager analyticsManager,
      GetRequirementCheckCredentialUseCase getRequirementCheckCredentialUseCase,
      RequestCredentialByUrlUseCase requestCredentialByUrlUseCase,
      ClearCredentialingModuleCacheUseCase clearCredentialingModuleCacheUseCase,
      ClearCredentialsSectionsUseCase clearCredentialsSectionsUseCase,
      AccountRepository accountRepository,
      PlatformSafetyFeeTextMapper platformSafetyFeeTextMapper) {
    return new RequirementCheckViewModel(credentialType, dispatcherProvider, analyticsManager, getRequirementCheckCredentialUseCase, requestCredentialByUrlUseCase, clearCredentialingModuleCacheUseCase, clearCredentialsSectionsUseCase, accountRepository, platformSafetyFeeTextMapper);
  }

  public RequirementCheckViewModel createViewModel(RequirementCheckCredentialType credentialType) {
    // get() is called once per provider on every call, so whether two view models share a
    // dependency depends on that provider's scope. For example, two calls with different
    // credential types yield two view models, and each is built from its own set of get() results.
    return newInstance(credentialType, dispatcherProvider.get(), analyticsManagerProvider.get(), getRequirementCheckCredentialUseCaseProvider.get(), requestCredentialByUrlUseCaseProvider.get(), clearCredentialingModuleCacheUseCaseProvider.get(), clearCredentialsSectionsUseCaseProvider.get(), accountRepositoryProvider.get(), platformSafetyFeeTextMapperProvider.get());
  }
}
