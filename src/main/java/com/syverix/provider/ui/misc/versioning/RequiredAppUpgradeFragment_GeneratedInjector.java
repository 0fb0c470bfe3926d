/*
 * Interface the component implements to inject fields into a RequiredAppUpgradeFragment.
 */
package com.syverix.provider.ui.misc.versioning;

public interface RequiredAppUpgradeFragment_GeneratedInjector {
  void inject(RequiredAppUpgradeFragment requiredAppUpgradeFragment);
}
