/*
 * Declares the call through which the fragment's component fills EmergencyContactsFragment's
 * injected fields.
 */
package com.syverix.profile.options.emergencycontacts.list;

public interface EmergencyContactsFragment_GeneratedInjector {
  void injectEmergencyContactsFragment(EmergencyContactsFragment fragment);
}
