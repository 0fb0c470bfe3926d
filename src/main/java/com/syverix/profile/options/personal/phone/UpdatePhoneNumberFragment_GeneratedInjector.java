/*
 * Method through which the fragment component fills an UpdatePhoneNumberFragment's injected
 * fields.
 */
package com.syverix.profile.options.personal.phone;

public interface UpdatePhoneNumberFragment_GeneratedInjector {
  void injectUpdatePhoneNumberFragment(UpdatePhoneNumberFragment paramUpdatePhoneNumberFragment);
}
