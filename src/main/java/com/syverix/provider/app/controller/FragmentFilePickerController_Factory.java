/*
 * Builds FragmentFilePickerController objects for Dagger from a Fragment and a
 * PermissionController, each taken from its own Provider.
 */
package com.syverix.provider.app.controller;

import androidx.fragment.app.Fragment;

import dagger.internal.Factory;

import com.syverix.coreui.controller.PermissionController;

import javax.inject.Provider;

public final class FragmentFilePickerController_Factory implements Factory<FragmentFilePickerController> {
  private Provider<Fragment> fragmentProvider;

  private Provider<PermissionController> permissionControllerProvider;

  public FragmentFilePickerController_Factory(Provider<Fragment> fragmentProvider, Provider<PermissionController> permissionControllerProvider) {
    this.fragmentProvider = fragmentProvider;
    this.permissionControllerProvider = permissionControllerProvider;
  }

  /**
   * Each call reads the fragment and the permission controller from their providers and hands them
   * to newInstance. Nothing is cached, so every call yields a new controller.
   */
  @Override
  public FragmentFilePickerController get() {
    return newInstance(fragmentProvider.get(), permissionControllerProvider.get());
  }

  /**
   * Static path that constructs the controller directly from ready instances, usable without
   * Provider wrappers.
   */
  public static FragmentFilePickerController newInstance(Fragment fragment,
      PermissionController permissionController) {
    return new FragmentFilePickerController(fragment, permissionController);
  }
}
