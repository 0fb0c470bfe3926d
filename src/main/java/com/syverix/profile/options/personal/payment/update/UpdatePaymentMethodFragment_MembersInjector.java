/*
 * Writes dependencies directly into UpdatePaymentMethodFragment's fields. Each static method
 * assigns its second argument to the matching field of the given instance. There are no null
 * checks and no ordering between the calls.
 */
package com.syverix.profile.options.personal.payment.update;

import com.syverix.identity.IdentityNavigationController;
import com.syverix.navigation.shared.ServiceMessengerNavigationController;

import javax.inject.Provider;

public final class UpdatePaymentMethodFragment_MembersInjector {
  private Provider<IdentityNavigationController> identityNavigationProvider;

  private Provider<ServiceMessengerNavigationController> serviceMessengerNavigationProvider;

  private Provider<UpdatePaymentMethodViewModel.Factory> viewModelFactoryProvider;

  /**
   * Overwrites any value already present, so calling it twice keeps the last controller passed in.
   */
  public static void injectIdentityNavigation(UpdatePaymentMethodFragment instance,
      IdentityNavigationController identityNavigation) {
    instance.identityNavigation = identityNavigation;
  }

  public static void injectServiceMessengerNavigation(UpdatePaymentMethodFragment instance,
      ServiceMessengerNavigationController serviceMessengerNavigation) {
    instance.serviceMessengerNavigation = serviceMessengerNavigation;
  }

  /**
   * Supplies the assisted factory that the fragment uses to build its view model with a
   * PaymentMethod argument.
   */
  public static void injectViewModelFactory(UpdatePaymentMethodFragment instance,
      UpdatePaymentMethodViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
