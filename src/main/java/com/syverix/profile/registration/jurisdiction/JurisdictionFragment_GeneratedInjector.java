/*
 * Entry point the fragment component uses to set a JurisdictionFragment's members.
 */
package com.syverix.profile.registration.jurisdiction;

public interface JurisdictionFragment_GeneratedInjector {
  void inject(JurisdictionFragment jurisdictionFragment);
}
