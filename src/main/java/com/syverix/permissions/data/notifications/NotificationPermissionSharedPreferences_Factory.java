/*
 * Builds NotificationPermissionSharedPreferences from an Android Context. The constructor and
 * create only store the provider, so no context is obtained until get runs.
 */
package com.syverix.permissions.data.notifications;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationPermissionSharedPreferences_Factory implements Factory {
  private Provider<Context> contextProvider;

  public NotificationPermissionSharedPreferences_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static NotificationPermissionSharedPreferences_Factory create(
      Provider<Context> contextProvider) {
    return new NotificationPermissionSharedPreferences_Factory(contextProvider);
  }

  @Override
  public NotificationPermissionSharedPreferences get() {
    // The context is fetched on each call, and a new instance is built every time.
    return newInstance(contextProvider.get());
  }

  public static NotificationPermissionSharedPreferences newInstance(Context context) {
    return new NotificationPermissionSharedPreferences(context);
  }
}
