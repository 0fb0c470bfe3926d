/*
 * Contract the fragment component implements so the base class can fill
 * OptInNotificationsFragment's fields.
 */
package com.syverix.profile.registration.optinnotifications;

public interface OptInNotificationsFragment_GeneratedInjector {
  void injectOptInNotificationsFragment(OptInNotificationsFragment optInNotificationsFragment);
}
