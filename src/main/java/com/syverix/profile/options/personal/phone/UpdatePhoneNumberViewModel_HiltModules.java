/*
 * Module holders for UpdatePhoneNumberViewModel; KeyModule always reports the view model as
 * enabled.
 */
package com.syverix.profile.options.personal.phone;

public final class UpdatePhoneNumberViewModel_HiltModules {
  public static abstract class BindsModule {
  }
  
  public static final class KeyModule {
    public static boolean provideEnabled() {
      return true;
    }
  }
}
