package com.syverix.profile.options.personal.address;

import com.syverix.coreui.controller.LocationController;
import com.syverix.coreui.injection.FragmentInstance;

import ej.a_2;

/**
 * Copies the injected LocationController straight into the fragment's field.
 */
public final class UpdateMailingAddressFragment_MembersInjector {
  private a_2<LocationController> locationControllerProvider;

  /**
   * The FragmentInstance qualifier selects which LocationController binding is used.
   */
  @FragmentInstance
  public static void injectLocationController(UpdateMailingAddressFragment instance,
      LocationController locationController) {
    instance.locationController = locationController;
  }
}
