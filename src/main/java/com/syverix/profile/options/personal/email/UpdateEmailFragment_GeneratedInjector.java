package com.syverix.profile.options.personal.email;

/**
 * Implemented by the component object returned from generatedComponent(), which is cast to this type before
 * injecting the fragment.
 */
public interface UpdateEmailFragment_GeneratedInjector {
  void injectFragment(UpdateEmailFragment updateEmailFragment);
}
