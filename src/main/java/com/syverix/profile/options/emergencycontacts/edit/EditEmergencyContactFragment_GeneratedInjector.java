/*
 * Contract through which a component fills in the edit fragment's injected members.
 */
package com.syverix.profile.options.emergencycontacts.edit;

public interface EditEmergencyContactFragment_GeneratedInjector {
  void injectEditEmergencyContactFragment(EditEmergencyContactFragment fragment);
}
