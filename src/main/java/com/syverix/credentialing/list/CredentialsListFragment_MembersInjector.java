/*
 * Static setters that write a CredentialsListFragment's navigation controller and view-model
 * factory fields directly. Each call replaces whatever the field held, with no null check, and the
 * two setters can be called in either order since neither reads the other's field.
 */
package com.syverix.credentialing.list;

import com.syverix.navigation.experience.CredentialingNavigationController;

import javax.inject.Provider;

public final class CredentialsListFragment_MembersInjector {
  private Provider<CredentialsListViewModel.Factory> viewModelFactoryProvider;

  private Provider<CredentialingNavigationController> credentialingNavigationControllerProvider;

  public static void setCredentialingNavigationController(
      CredentialsListFragment instance,
      CredentialingNavigationController credentialingNavigationController) {
    instance.credentialingNavigationController = credentialingNavigationController;
  }

  public static void setViewModelFactory(CredentialsListFragment instance,
      CredentialsListViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
