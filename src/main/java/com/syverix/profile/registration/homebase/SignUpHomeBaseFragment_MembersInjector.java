/*
 * Static helpers, each assigning one of four dependencies straight into the matching field of a
 * SignUpHomeBaseFragment. They only write fields, so those fields must be visible from this
 * package.
 */
package com.syverix.profile.registration.homebase;

import com.syverix.analytics.AnalyticsManager;
import com.syverix.coreui.controller.LocationController;
import com.syverix.coreui.injection.FragmentInstance;
import com.syverix.navigation.experience.SignInNavigationController;
import com.syverix.toast.ToastBroadcastSource;

import javax.inject.Provider;

public final class SignUpHomeBaseFragment_MembersInjector {
  private Provider<AnalyticsManager> analyticsManagerProvider;

  private Provider<LocationController> locationControllerProvider;

  private Provider<SignInNavigationController> signInNavigationControllerProvider;

  private Provider<ToastBroadcastSource> toastBroadcastSourceProvider;

  /**
   * Overwrites any earlier value without a null check, so a null argument is stored as given.
   */
  public static void injectAnalyticsManager(SignUpHomeBaseFragment instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  /**
   * Behaves like its three siblings: it only assigns the field, and the annotation changes nothing
   * in this body.
   */
  @FragmentInstance
  public static void injectLocationController(SignUpHomeBaseFragment instance,
      LocationController locationController) {
    instance.locationController = locationController;
  }

  public static void injectSignInNavigationController(SignUpHomeBaseFragment instance,
      SignInNavigationController signInNavigationController) {
    instance.signInNavigationController = signInNavigationController;
  }

  public static void injectToastBroadcastSource(SignUpHomeBaseFragment instance,
      ToastBroadcastSource toastBroadcastSource) {
    instance.toastBroadcastSource = toastBroadcastSource;
  }
}
