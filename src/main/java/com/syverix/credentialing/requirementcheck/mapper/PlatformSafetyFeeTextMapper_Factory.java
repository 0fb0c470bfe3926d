/*
 * Supplies PlatformSafetyFeeTextMapper through Dagger's Factory interface. The mapper takes no
 * dependencies, so get and newInstance build a new mapper on every call.
 */
package com.syverix.credentialing.requirementcheck.mapper;

import dagger.internal.Factory;

public final class PlatformSafetyFeeTextMapper_Factory implements Factory {
  @Override
  public PlatformSafetyFeeTextMapper get() {
    return newInstance();
  }

  public static PlatformSafetyFeeTextMapper newInstance() {
    return new PlatformSafetyFeeTextMapper();
  }

  public static final class InstanceHolder {
    private static final PlatformSafetyFeeTextMapper_Factory INSTANCE = new PlatformSafetyFeeTextMapper_Factory();
  }
}
