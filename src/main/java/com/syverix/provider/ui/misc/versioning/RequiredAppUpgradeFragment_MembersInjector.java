/*
 * Sets the one LocalEventBroadcastSource field of a RequiredAppUpgradeFragment by direct
 * assignment, with no null check. A later call overwrites it.
 */
package com.syverix.provider.ui.misc.versioning;

import com.syverix.coredomain.event.LocalEventBroadcastSource;

import javax.inject.Provider;

public final class RequiredAppUpgradeFragment_MembersInjector {
  private Provider<LocalEventBroadcastSource> localEventBroadcastSourceProvider;

  public static void setLocalEventBroadcastSource(RequiredAppUpgradeFragment instance,
      LocalEventBroadcastSource localEventBroadcastSource) {
    instance.localEventBroadcastSource = localEventBroadcastSource;
  }
}
