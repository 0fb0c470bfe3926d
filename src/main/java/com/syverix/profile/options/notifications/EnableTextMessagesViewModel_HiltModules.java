/*
 * Holds this view model's key module, whose provideKey always returns true, next to an empty
 * binding module.
 */
package com.syverix.profile.options.notifications;

public final class EnableTextMessagesViewModel_HiltModules {
  public abstract static class BindsModule {
  }

  public static final class KeyModule {
    public static boolean provideKey() {
      return true;
    }
  }
}
