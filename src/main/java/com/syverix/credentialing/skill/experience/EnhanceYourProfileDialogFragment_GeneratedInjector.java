/*
 * Declares the inject call that Hilt_EnhanceYourProfileDialogFragment makes on its component to
 * fill an EnhanceYourProfileDialogFragment.
 */
package com.syverix.credentialing.skill.experience;

public interface EnhanceYourProfileDialogFragment_GeneratedInjector {
  void inject(EnhanceYourProfileDialogFragment enhanceYourProfileDialogFragment);
}
