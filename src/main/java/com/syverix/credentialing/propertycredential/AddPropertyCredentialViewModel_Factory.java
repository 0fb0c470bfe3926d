/*
 * Builds AddPropertyCredentialViewModel instances that need a PropertyCredentialType chosen at run
 * time alongside six injected dependencies. The constructor stores one Provider per dependency.
 * get takes the type, pulls a value from each provider and passes everything to newInstance, the
 * one place here that calls the view-model constructor.
 * AddPropertyCredentialViewModel_Factory_Impl wraps this class to satisfy the
 * AddPropertyCredentialViewModel.Factory interface.
 */
package com.syverix.credentialing.propertycredential;

import com.syverix.analytics.AnalyticsManager;
import com.syverix.credentialing.domain.model.property.PropertyCredentialType;
import com.syverix.credentialing.domain.usecase.property.AddPropertyCredentialUseCase;
import com.syverix.credentialing.domain.usecase.property.GetAvailablePropertyCredentialsUseCase;
import com.syverix.credentialing.domain.usecase.property.GetUserPropertyCredentialsUseCase;
import com.syverix.foundation.coroutines.DispatcherProvider;
import com.syverix.foundation.strings.StringsResource;

import javax.inject.Provider;

public final class AddPropertyCredentialViewModel_Factory {
  private Provider<DispatcherProvider> dispatcherProvider;

  private Provider<StringsResource> stringsResourceProvider;

  private Provider<GetAvailablePropertyCredentialsUseCase> getAvailablePropertyCredentialsUseCaseProvider;

  private Provider<GetUserPropertyCredentialsUseCase> getUserPropertyCredentialsUseCaseProvider;

  private Provider<AddPropertyCredentialUseCase> addPropertyCredentialUseCaseProvider;

  private Provider<AnalyticsManager> analyticsManagerProvider;

  /**
   * Providers are kept rather than resolved values, so every get call asks each provider again;
   * whether that returns a new or a shared object depends on how the provider is bound.
   */
  public AddPropertyCredentialViewModel_Factory(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<StringsResource> stringsResourceProvider,
      Provider<GetAvailablePropertyCredentialsUseCase> getAvailablePropertyCredentialsUseCaseProvider,
      Provider<GetUserPropertyCredentialsUseCase> getUserPropertyCredentialsUseCaseProvider,
      Provider<AddPropertyCredentialUseCase> addPropertyCredentialUseCaseProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.stringsResourceProvider = stringsResourceProvider;
    this.getAvailablePropertyCredentialsUseCaseProvider = getAvailablePropertyCredentialsUseCaseProvider;
    this.getUserPropertyCredentialsUseCaseProvider = getUserPropertyCredentialsUseCaseProvider;
    this.addPropertyCredentialUseCaseProvider = addPropertyCredentialUseCaseProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  /**
   * The variant is the only argument that does not come from a provider. For example, get(type)
   * resolves the dispatcher, strings, available-credentials, user-credentials, add-credential and
   * analytics providers in that order and builds one view model for that type.
   */
  public AddPropertyCredentialViewModel get(PropertyCredentialType variant) {
    return newInstance(variant, dispatcherProvider.get(), stringsResourceProvider.get(), getAvailablePropertyCredentialsUseCaseProvider.get(), getUserPropertyCredentialsUseCaseProvider.get(), addPropertyCredentialUseCaseProvider.get(), analyticsManagerProvider.get());
  }

  /**
   * Static, so code that already holds the dependencies can build the view model without
   * providers. Arguments are passed through unchanged, in the same order the view-model
   * constructor takes them.
   */
  public static AddPropertyCredentialViewModel newInstance(
      PropertyCredentialType variant, DispatcherProvider dispatcherProvider,
      StringsResource stringsResource,
      GetAvailablePropertyCredentialsUseCase getAvailablePropertyCredentialsUseCase,
      GetUserPropertyCredentialsUseCase getUserPropertyCredentialsUseCase,
      AddPropertyCredentialUseCase addPropertyCredentialUseCase,
      AnalyticsManager analyticsManager) {
    return new AddPropertyCredentialViewModel(variant, dispatcherProvider, stringsResource, getAvailablePropertyCredentialsUseCase, getUserPropertyCredentialsUseCase, addPropertyCredentialUseCase, analyticsManager);
  }
}
