/*
 * Supplies GeofencingLocationServiceMonitor, which the ProviderCoreModule companion builds from
 * SharedPreferences and a HandleAppExitInfoUseCase. Both inputs are resolved on each get() call,
 * SharedPreferences first, and passed in that order to the module method. This factory keeps no
 * result, so any shared monitor has to come from the module method.
 */
package com.syverix.provider.common.injection.module;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.syverix.coreui.location.GeofencingLocationServiceMonitor;
import com.syverix.invoicing.domain.usecase.HandleAppExitInfoUseCase;

import javax.inject.Provider;

public final class ProviderCoreModule_Companion_ProvideGeofencingLocationServiceMonitorFactory implements Factory<GeofencingLocationServiceMonitor> {
  private Provider<SharedPreferences> sharedPreferencesProvider;

  private Provider<HandleAppExitInfoUseCase> handleAppExitInfoUseCaseProvider;

  public ProviderCoreModule_Companion_ProvideGeofencingLocationServiceMonitorFactory(Provider<SharedPreferences> sharedPreferencesProvider, Provider<HandleAppExitInfoUseCase> handleAppExitInfoUseCaseProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.handleAppExitInfoUseCaseProvider = handleAppExitInfoUseCaseProvider;
  }

  /**
   * An exception from either provider stops creation before the module method runs.
   */
  @Override
  public GeofencingLocationServiceMonitor get() {
    return provideGeofencingLocationServiceMonitor(sharedPreferencesProvider.get(), handleAppExitInfoUseCaseProvider.get());
  }

  public static GeofencingLocationServiceMonitor provideGeofencingLocationServiceMonitor(
      SharedPreferences sharedPreferences, HandleAppExitInfoUseCase handleAppExitInfoUseCase) {
    // A null monitor causes a NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(ProviderCoreModule.Companion.provideGeofencingLocationServiceMonitor(sharedPreferences, handleAppExitInfoUseCase));
  }
}
