/*
 * The injection entry point that the Hilt base casts its generated component to.
 */
package com.syverix.profile.options.personal;

public interface PersonalInfoFragment_GeneratedInjector {
  void injectPersonalInfoFragment(PersonalInfoFragment paramPersonalInfoFragment);
}
