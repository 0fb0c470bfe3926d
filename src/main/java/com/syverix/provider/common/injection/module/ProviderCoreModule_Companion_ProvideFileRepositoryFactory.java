/*
 * Supplies FileRepository from an Android Context through the ProviderCoreModule companion.
 */
package com.syverix.provider.common.injection.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.syverix.coredomain.repository.FileRepository;

import javax.inject.Provider;

public final class ProviderCoreModule_Companion_ProvideFileRepositoryFactory implements Factory<FileRepository> {
  private Provider<Context> contextProvider;

  public ProviderCoreModule_Companion_ProvideFileRepositoryFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Resolves the Context on every call and delegates. No repository is cached in this factory.
   */
  @Override
  public FileRepository get() {
    return provideFileRepository(contextProvider.get());
  }

  public static FileRepository provideFileRepository(Context context) {
    // A null repository raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(ProviderCoreModule.Companion.provideFileRepository(context));
  }
}
