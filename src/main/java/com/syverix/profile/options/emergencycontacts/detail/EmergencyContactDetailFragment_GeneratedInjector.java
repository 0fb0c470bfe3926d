/*
 * Contract through which a component fills in the detail fragment's injected members.
 */
package com.syverix.profile.options.emergencycontacts.detail;

public interface EmergencyContactDetailFragment_GeneratedInjector {
  void injectEmergencyContactDetailFragment(EmergencyContactDetailFragment fragment);
}
