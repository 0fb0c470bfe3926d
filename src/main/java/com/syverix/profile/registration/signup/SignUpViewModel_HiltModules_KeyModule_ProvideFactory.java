/*
 * Supplies the Boolean from KeyModule.provide, always true, through an instance's get or the
 * static provide.
 */
package com.syverix.profile.registration.signup;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SignUpViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // The boolean true is boxed with Boolean.valueOf, so every call returns the same cached
    // Boolean.TRUE.
    return provide();
  }

  public static boolean provide() {
    return SignUpViewModel_HiltModules.KeyModule.provide();
  }

  // Holder idiom: INSTANCE is created the first time InstanceHolder is initialized, and that
  // initialization is thread-safe.
  public static final class InstanceHolder {
    private static final SignUpViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SignUpViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
