package com.syverix.profile.options.personal.address;

/**
 * Implemented by the component object returned from generatedComponent(), which is cast to this type before
 * injecting the fragment.
 */
public interface UpdateMailingAddressFragment_GeneratedInjector {
  void injectFragment(UpdateMailingAddressFragment updateMailingAddressFragment);
}
