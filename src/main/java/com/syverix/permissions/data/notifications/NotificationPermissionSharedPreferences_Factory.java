package com.syverix.permissions.data.notifications;

import android.content.Context;

import cj.g_2;

import ej.a_2;

/**
 * Builds a new preferences wrapper on each get(), around whatever Context the provider gives.
 */
public final class NotificationPermissionSharedPreferences_Factory implements g_2 {
  private a_2<Context> contextProvider;

  @Override
  public NotificationPermissionSharedPreferences get() {
    return newInstance(contextProvider.get());
  }

  public static NotificationPermissionSharedPreferences newInstance(Context context) {
    return new NotificationPermissionSharedPreferences(context);
  }
}
