/*
 * Declares the call through which the fragment's component fills AddEmergencyContactFragment's
 * injected fields.
 */
package com.syverix.profile.options.emergencycontacts.add;

public interface AddEmergencyContactFragment_GeneratedInjector {
  void injectAddEmergencyContactFragment(AddEmergencyContactFragment fragment);
}
