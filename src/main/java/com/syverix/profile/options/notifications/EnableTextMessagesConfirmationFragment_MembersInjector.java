/*
 * Sets the toast source on a confirmation fragment by writing its field directly, which requires
 * that field to be visible within the package.
 */
package com.syverix.profile.options.notifications;

import com.syverix.toast.ToastBroadcastSource;

import javax.inject.Provider;

public final class EnableTextMessagesConfirmationFragment_MembersInjector {
  private Provider<ToastBroadcastSource> toastBroadcastSourceProvider;

  public static void injectToastBroadcastSource(
      EnableTextMessagesConfirmationFragment instance, ToastBroadcastSource toastBroadcastSource) {
    instance.toastBroadcastSource = toastBroadcastSource;
  }
}
