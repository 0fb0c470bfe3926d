/*
 * Creates a new LicenseArtifactMapper on every get, with no dependencies; because it has no state,
 * the factory is kept as a single instance in InstanceHolder.
 */
package com.syverix.osslicenses.ui.mappers;

import dagger.internal.Factory;

public final class LicenseArtifactMapper_Factory implements Factory {
  @Override
  public LicenseArtifactMapper get() {
    return newInstance();
  }

  public static LicenseArtifactMapper newInstance() {
    return new LicenseArtifactMapper();
  }

  public static final class InstanceHolder {
    private static final LicenseArtifactMapper_Factory INSTANCE = new LicenseArtifactMapper_Factory();
  }
}
