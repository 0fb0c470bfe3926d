/*
 * Supplies StringsResource for the graph. get resolves a Context from its provider and passes it
 * to the companion's provide method, which does the construction.
 */
package com.syverix.provider.common.injection.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.syverix.foundation.strings.StringsResource;

import javax.inject.Provider;

public final class ProviderCoreModule_Companion_ProvideStringsResourceFactory implements Factory<StringsResource> {
  private Provider<Context> contextProvider;

  public ProviderCoreModule_Companion_ProvideStringsResourceFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * The companion's return value is null-checked, and a null throws NullPointerException.
   */
  public static StringsResource provideStringsResource(Context context) {
    return Preconditions.checkNotNullFromProvides(ProviderCoreModule.Companion.provideStringsResource(context));
  }

  @Override
  public StringsResource get() {
    // Context is obtained per call rather than stored.
    return provideStringsResource(contextProvider.get());
  }
}
