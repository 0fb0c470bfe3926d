/*
 * Dagger factory for FilterSortQueryMapHelper, which needs only a StringsResource. create() wraps
 * a Provider in a factory, get() resolves it per call, and newInstance builds the helper.
 */
package com.syverix.explore.ui.filters;

import dagger.internal.Factory;

import com.syverix.foundation.strings.StringsResource;

import javax.inject.Provider;

public final class FilterSortQueryMapHelper_Factory implements Factory<FilterSortQueryMapHelper> {
  private Provider<StringsResource> stringsResourceProvider;

  public FilterSortQueryMapHelper_Factory(Provider<StringsResource> stringsResourceProvider) {
    this.stringsResourceProvider = stringsResourceProvider;
  }

  /**
   * Static alternative to the constructor that adds no caching, so two calls yield two independent
   * factories.
   */
  public static FilterSortQueryMapHelper_Factory create(
      Provider<StringsResource> stringsResourceProvider) {
    return new FilterSortQueryMapHelper_Factory(stringsResourceProvider);
  }

  @Override
  public FilterSortQueryMapHelper get() {
    return newInstance(stringsResourceProvider.get());
  }

  public static FilterSortQueryMapHelper newInstance(StringsResource stringsResource) {
    return new FilterSortQueryMapHelper(stringsResource);
  }
}
