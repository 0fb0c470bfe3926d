/*
 * Creates DisciplineMapper, which takes no dependencies, so each get call returns a new instance.
 */
package com.syverix.credentialing.data.mapper.discipline;

import dagger.internal.Factory;

public final class DisciplineMapper_Factory implements Factory<DisciplineMapper> {
  @Override
  public DisciplineMapper get() {
    return createDisciplineMapper();
  }

  public static DisciplineMapper createDisciplineMapper() {
    return new DisciplineMapper();
  }

  public static final class InstanceHolder {
    /**
     * One factory instance, created when InstanceHolder is first initialized.
     */
    private static final DisciplineMapper_Factory INSTANCE = new DisciplineMapper_Factory();
  }
}
