/*
 * Declares the inject call that Hilt_AddEmrFragment makes on its component to fill an
 * AddEmrFragment.
 */
package com.syverix.credentialing.skill.emr;

public interface AddEmrFragment_GeneratedInjector {
  void inject(AddEmrFragment addEmrFragment);
}
