/*
 * Creates ExploreFilterSavedPreferencesManager objects from two dependencies, a StringsResource
 * and a GetExploreFilterPreferencesUseCase, each held behind its own Provider. get() resolves both
 * Providers on every call and forwards them to newInstance in constructor order. newInstance only
 * invokes the constructor, so it can be used directly when both dependencies are already at hand.
 */
package com.syverix.explore.data.model.filters;

import dagger.internal.Factory;

import com.syverix.explore.domain.usecase.GetExploreFilterPreferencesUseCase;
import com.syverix.foundation.strings.StringsResource;

import javax.inject.Provider;

public final class ExploreFilterSavedPreferencesManager_Factory implements Factory<ExploreFilterSavedPreferencesManager> {
  private Provider<StringsResource> stringsResourceProvider;

  private Provider<GetExploreFilterPreferencesUseCase> getExploreFilterPreferencesUseCaseProvider;

  public ExploreFilterSavedPreferencesManager_Factory(Provider<StringsResource> stringsResourceProvider,
      Provider<GetExploreFilterPreferencesUseCase> getExploreFilterPreferencesUseCaseProvider) {
    this.stringsResourceProvider = stringsResourceProvider;
    this.getExploreFilterPreferencesUseCaseProvider = getExploreFilterPreferencesUseCaseProvider;
  }

  @Override
  public ExploreFilterSavedPreferencesManager get() {
    // Both Providers are resolved afresh on each call, so the scoping they carry decides whether
    // the dependencies are shared between managers.
    return newInstance(stringsResourceProvider.get(), getExploreFilterPreferencesUseCaseProvider.get());
  }

  public static ExploreFilterSavedPreferencesManager newInstance(StringsResource stringsResource,
      GetExploreFilterPreferencesUseCase getExploreFilterPreferencesUseCase) {
    return new ExploreFilterSavedPreferencesManager(stringsResource, getExploreFilterPreferencesUseCase);
  }
}
