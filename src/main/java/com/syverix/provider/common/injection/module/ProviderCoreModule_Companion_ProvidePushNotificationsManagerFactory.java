/*
 * Binds the PushNotificationsManager type to an object obtained from a
 * PushNotificationsManagerImpl. get fetches the impl from its provider and passes it to the
 * companion's provide method. Consumers receive whatever that method returns, typed as the
 * interface.
 */
package com.syverix.provider.common.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.syverix.coredomain.misc.PushNotificationsManager;
import com.syverix.provider.app.PushNotificationsManagerImpl;

import javax.inject.Provider;

public final class ProviderCoreModule_Companion_ProvidePushNotificationsManagerFactory implements Factory<PushNotificationsManager> {
  /**
   * Source of the concrete impl. The impl is resolved only when get is called.
   */
  private Provider<PushNotificationsManagerImpl> pushNotificationsManagerImplProvider;

  public ProviderCoreModule_Companion_ProvidePushNotificationsManagerFactory(Provider<PushNotificationsManagerImpl> pushNotificationsManagerImplProvider) {
    this.pushNotificationsManagerImplProvider = pushNotificationsManagerImplProvider;
  }

  /**
   * Static form of the binding. checkNotNullFromProvides throws NullPointerException if the
   * companion method returns null, so the interface binding is never null.
   */
  public static PushNotificationsManager providePushNotificationsManager(
      PushNotificationsManagerImpl pushNotificationsManagerImpl) {
    return Preconditions.checkNotNullFromProvides(ProviderCoreModule.Companion.providePushNotificationsManager(pushNotificationsManagerImpl));
  }

  @Override
  public PushNotificationsManager get() {
    return providePushNotificationsManager(pushNotificationsManagerImplProvider.get());
  }
}
