/*
 * Supplies a GeofencingNotificationManager to the Dagger graph. Each get call pulls a Context from
 * the injected provider and passes it to the companion's provide method. The factory keeps no
 * built instance.
 */
package com.syverix.provider.common.injection.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.syverix.coreui.notifications.GeofencingNotificationManager;

import javax.inject.Provider;

public final class ProviderCoreModule_Companion_ProvideGeofencingNotificationManagerFactory implements Factory<GeofencingNotificationManager> {
  private Provider<Context> contextProvider;

  public ProviderCoreModule_Companion_ProvideGeofencingNotificationManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Static entry point that needs no factory instance. A null result from the companion method
   * raises NullPointerException, so null never reaches a consumer.
   */
  public static GeofencingNotificationManager provideGeofencingNotificationManager(Context context) {
    return Preconditions.checkNotNullFromProvides(ProviderCoreModule.Companion.provideGeofencingNotificationManager(context));
  }

  @Override
  public GeofencingNotificationManager get() {
    // The Context is resolved here, at call time, rather than when the factory is constructed.
    return provideGeofencingNotificationManager(contextProvider.get());
  }
}
