/*
 * Holds LicensureAddFormViewModel's Hilt modules: a key flag that is always true, and an empty
 * binds module.
 */
package com.syverix.credentialing.licensure.form.add;

public final class LicensureAddFormViewModel_HiltModules {
  public static final class KeyModule {
    public static boolean isKeyEnabled() {
      return true;
    }
  }

  public abstract static class BindsModule {
  }
}
