/*
 * Creates SplashScreenViewModel, which takes no dependencies. Both get and newInstance call its
 * no-argument constructor, returning a new instance each time.
 */
package com.syverix.provider.ui.common;

import dagger.internal.Factory;

public final class SplashScreenViewModel_Factory implements Factory<SplashScreenViewModel> {
  @Override
  public SplashScreenViewModel get() {
    return newInstance();
  }

  public static SplashScreenViewModel newInstance() {
    return new SplashScreenViewModel();
  }

  /**
   * Holds one shared factory, created when the holder class is first loaded. The factory has no
   * state, so one instance can serve any caller.
   */
  public static final class InstanceHolder {
    private static final SplashScreenViewModel_Factory INSTANCE = new SplashScreenViewModel_Factory();
  }
}
