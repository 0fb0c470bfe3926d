/*
 * Holds two nested module classes for SignUpViewModel; BindsModule is empty and KeyModule.provide
 * always returns true.
 */
package com.syverix.profile.registration.signup;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class SignUpViewModel_HiltModules {
  public abstract static class BindsModule {
  }

  public static final class KeyModule {
    public static boolean provide() {
      return true;
    }
  }
}
