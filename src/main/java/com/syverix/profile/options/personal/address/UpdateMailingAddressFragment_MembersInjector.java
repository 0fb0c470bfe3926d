/*
 * Assigns a supplied LocationController directly to the mailing-address fragment's
 * locationController field, replacing whatever value it held.
 */
package com.syverix.profile.options.personal.address;

import com.syverix.coreui.controller.LocationController;
import com.syverix.coreui.injection.FragmentInstance;

import javax.inject.Provider;

public final class UpdateMailingAddressFragment_MembersInjector {
  private Provider<LocationController> locationControllerProvider;

  @FragmentInstance
  public static void injectLocationController(UpdateMailingAddressFragment instance,
      LocationController locationController) {
    instance.locationController = locationController;
  }
}
