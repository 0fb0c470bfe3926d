/*
 * Sets the toast source on an edit fragment by writing its field directly, so that field must be
 * visible within this package.
 */
package com.syverix.profile.options.emergencycontacts.edit;

import com.syverix.toast.ToastBroadcastSource;

import javax.inject.Provider;

public final class EditEmergencyContactFragment_MembersInjector {
  private Provider<ToastBroadcastSource> toastBroadcastSourceProvider;

  public static void injectToastBroadcastSource(EditEmergencyContactFragment instance,
      ToastBroadcastSource toastBroadcastSource) {
    instance.toastBroadcastSource = toastBroadcastSource;
  }
}
