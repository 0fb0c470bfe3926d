/*
 * Writes the two navigation dependencies, TabRootNavigation and CredentialingNavigationController,
 * straight into an EnhanceYourProfileDialogFragment. Each static setter assigns exactly one field.
 */
package com.syverix.credentialing.skill.experience;

import com.syverix.navigation.app.TabRootNavigation;
import com.syverix.navigation.experience.CredentialingNavigationController;

import javax.inject.Provider;

public final class EnhanceYourProfileDialogFragment_MembersInjector {
  private Provider<TabRootNavigation> tabRootNavigationProvider;

  private Provider<CredentialingNavigationController> credentialingNavigationControllerProvider;

  public static void injectTabRootNavigation(EnhanceYourProfileDialogFragment instance,
      TabRootNavigation tabRootNavigation) {
    // The direct assignment needs the field to be visible inside this package, and a null argument
    // is stored unchanged.
    instance.tabRootNavigation = tabRootNavigation;
  }

  public static void injectCredentialingNavigationController(
      EnhanceYourProfileDialogFragment instance,
      CredentialingNavigationController credentialingNavigationController) {
    instance.credentialingNavigationController = credentialingNavigationController;
  }
}
