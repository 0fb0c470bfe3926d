/*
 * Builds ActivityFilePickerController objects for Dagger from a ComponentActivity and a
 * PermissionController, each taken from its own Provider.
 */
package com.syverix.provider.app.controller;

import androidx.activity.ComponentActivity;

import dagger.internal.Factory;

import com.syverix.coreui.controller.PermissionController;

import javax.inject.Provider;

public final class ActivityFilePickerController_Factory implements Factory<ActivityFilePickerController> {
  private Provider<ComponentActivity> activityProvider;

  private Provider<PermissionController> permissionControllerProvider;

  public ActivityFilePickerController_Factory(Provider<ComponentActivity> activityProvider, Provider<PermissionController> permissionControllerProvider) {
    this.activityProvider = activityProvider;
    this.permissionControllerProvider = permissionControllerProvider;
  }

  /**
   * Pulls both dependencies from their providers on every call and passes them to newInstance.
   * Nothing is cached here, so every call constructs a new controller with the plain constructor.
   */
  @Override
  public ActivityFilePickerController get() {
    return newInstance(activityProvider.get(), permissionControllerProvider.get());
  }

  /**
   * Static path that builds the controller straight from ready instances, without Provider
   * wrappers.
   */
  public static ActivityFilePickerController newInstance(ComponentActivity activity,
      PermissionController permissionController) {
    return new ActivityFilePickerController(activity, permissionController);
  }
}
