/*
 * Assigns the fragment's serviceMessengerNavigation field directly from a supplied controller. The
 * method is static, so no instance of this class is needed to call it.
 */
package com.syverix.credentialing.licensure.info;

import com.syverix.navigation.shared.ServiceMessengerNavigationController;

import javax.inject.Provider;

public final class LicensureInfoFragment_MembersInjector {
  private Provider<ServiceMessengerNavigationController> serviceMessengerNavigationProvider;

  public static void injectServiceMessengerNavigation(LicensureInfoFragment instance,
      ServiceMessengerNavigationController serviceMessengerNavigation) {
    instance.serviceMessengerNavigation = serviceMessengerNavigation;
  }
}
